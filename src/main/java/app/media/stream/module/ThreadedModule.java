/*
 * Runs a module's work loop on one dedicated thread, started by the first configure. The thread
 * calls prepare, then calls step repeatedly until stopped is set or it is interrupted, then calls
 * finish. stop sets the flag, interrupts the thread and joins it.
 */
package app.media.stream.module;

import android.os.Bundle;

import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.Clock;

import app.common.util.Logs;

/**
 * A module that runs its work loop on its own thread.
 */
public abstract class ThreadedModule extends BaseModule implements Runnable {

    public Thread thread;

    public ThreadedModule(String name, int type, Module parent) {
        super(name, type, parent);
    }

    @Override
    public void configure(Bundle arguments) {
        super.configure(arguments);
        if (thread == null) {
            thread = new Thread(this, this.name);
            thread.start();
        }
    }

    @Override
    public void run() {
        AcsStatistic.nativeThreadCheckerUpdate(this.name + "-" + this.tag, 1);
        prepare();
        // Exceptions from step are swallowed and the loop continues, so only stopped or the
        // interrupt flag ends it.
        while (!stopped && !Thread.currentThread().isInterrupted()) {
            try {
                step();
            } catch (Exception e) {
                //ignore
            }
        }

        finish();
        AcsStatistic.nativeThreadCheckerUpdate(this.name + "-" + this.tag, 2);
    }

    public abstract void prepare();

    public abstract void step();

    public abstract void finish();

    @Override
    public boolean accepts(Object what) {
        return false;
    }

    @Override
    public void stop() {
        if (thread == null) {
            return;
        }

        try {
            stopped = true;
            final long quitAt = Clock.now();
            Logs.info(name, tag + "[Thread] quit.");
            // notify the thread to check exit flag.
            thread.interrupt();
            // Blocks until finish has returned on the worker thread.
            thread.join();
            Logs.info(name, tag + "[Thread] exit. t=" + (Clock.now() - quitAt));
        } catch (Exception ignore) {
        } finally {
            // Cleared even when join is interrupted, so a later configure starts a new thread.
            thread = null;
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Sets stopped and interrupts without waiting; stop is still needed to join.
        if (thread != null) {
            Logs.info(name, tag + "[Thread] interrupt.");
            thread.interrupt();
        }
    }
}
