/*
 * Runs a module's work as messages on a dedicated HandlerThread. configure starts the thread and
 * binds a Handler that dispatches to handleMessage. step runs on that thread once its looper is
 * ready, and releaseResources runs there after the looper quits. Senders coalesce messages by
 * code. stop quits and joins the thread, after which a new configure starts a fresh one.
 */
package app.media.stream.module;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.Clock;

import app.common.util.Logs;

/**
 * A module that processes messages on its own handler thread.
 */
public abstract class HandlerModule extends BaseModule implements Handler.Callback {

    public Handler handler;
    public HandlerThread handlerThread;

    public HandlerModule(String name, int type, Module parent) {
        super(name, type, parent);
    }

    @Override
    public void configure(Bundle arguments) {
        super.configure(arguments);
        // Only the first configure, or the first after stop, creates the thread; later calls reuse
        // it.
        if (handlerThread == null) {
            handlerThread = new HandlerThread(name) {

                @Override
                public void onLooperPrepared() {
                    step();
                }

                @Override
                public void run() {
                    AcsStatistic.nativeThreadCheckerUpdate(HandlerModule.this.name + "-" + HandlerModule.this.tag, 1);
                    Logs.info(HandlerModule.this.name, HandlerModule.this.tag + "[HandlerThread] run.");
                    super.run();
                    // Runs on the handler thread after the loop ends and before the checker
                    // records state 2.
                    releaseResources();
                    AcsStatistic.nativeThreadCheckerUpdate(HandlerModule.this.name + "-" + HandlerModule.this.tag, 2);
                }
            };
            handlerThread.start();
            // getLooper blocks until the new thread has prepared its looper, so handler is usable
            // once configure returns.
            handler = new Handler(handlerThread.getLooper(), this);
        }
    }

    public abstract void releaseResources();
    public abstract void step();

    public final void send(Message msg) {
        sendDelayed(msg, 0);
    }

    public final boolean hasPendingMessage(int what) {
        return (handler != null && handlerThread.isAlive() && handler.hasMessages(what));
    }

    public final void sendDelayed(Message msg, long delayMillis) {
        // Messages are dropped when no thread is running. Any pending message with the same code
        // is removed first, so sendDelayedWhat(100, 2000) followed by sendWhat(100) leaves only
        // the immediate one.
        if (handler != null && handlerThread.isAlive()) {
            handler.removeMessages(msg.what);
            handler.sendMessageDelayed(msg, delayMillis);
        }
    }

    public final void sendWhat(int i) {
        Message message = Message.obtain(null, i);

        sendDelayed(message, 0);
    }

    public final void sendDelayedWhat(int what, long delayMillis) {
        Message message = Message.obtain(null, what);

        sendDelayed(message, delayMillis);
    }

    public final Handler getHandler() {
        return handler;
    }

    @Override
    public void stop() {
        if (handlerThread == null) {
            return;
        }

        try {
            stopped = true;
            final long quitAt = Clock.now();
            Logs.info(name, tag + "[HandlerThread] quit.");
            // Pending work is cleared before quitting and again after join; the second pass drops
            // anything posted while the thread was finishing.
            handler.removeCallbacksAndMessages(null);
            handlerThread.quit();
            // notify the thread to check exit flag.
            handlerThread.interrupt();
            handlerThread.join();
            handler.removeCallbacksAndMessages(null);

            Logs.info(name, tag + "[HandlerThread] exit. t=" + (Clock.now() - quitAt));
        } catch (Exception ignore) {
        } finally {
            // Reset even when join throws, so the next configure builds a new thread.
            handlerThread = null;
            handler = null;
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Unlike stop, this neither quits the looper nor waits for the thread.
        if (handlerThread != null) {
            Logs.info(name, tag + "[HandlerThread] interrupt.");
            handlerThread.interrupt();
        }
    }
}
