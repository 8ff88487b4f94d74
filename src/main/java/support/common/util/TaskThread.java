package support.common.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * A task that runs on its own looper thread: launch() starts the thread and calls onStart() on it,
 * messages sent with sendMessage go to handleMessage() there, stopTask() calls onStop() and ends it.
 */
public abstract class TaskThread implements Handler.Callback {
    public final String tag;
    public volatile boolean finished;
    public Bundle args = new Bundle();

    private HandlerThread thread;
    private Handler handler;

    protected TaskThread(String tag) {
        this.tag = tag;
    }

    public void setArgs(Bundle args) {
        this.args = args != null ? args : new Bundle();
    }

    public synchronized void launch() {
        if (thread != null) {
            return;
        }
        thread = new HandlerThread(tag);
        thread.start();
        handler = new Handler(thread.getLooper(), this);
        handler.post(this::onStart);
    }

    public synchronized Handler getHandler() {
        return handler;
    }

    public void sendMessage(int what) {
        Handler h = getHandler();
        if (h != null) {
            h.sendEmptyMessage(what);
        }
    }

    public void sendMessageDelayed(int what, long delayMillis) {
        Handler h = getHandler();
        if (h != null) {
            h.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    /** Ends the task: pending messages are dropped and onStop() runs on the task's thread. */
    public synchronized void stopTask() {
        finished = true;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.post(this::onStop);
        }
    }

    /** Lets the thread end once what is queued has run. */
    public synchronized void release() {
        if (thread != null) {
            thread.quitSafely();
            thread = null;
            handler = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
