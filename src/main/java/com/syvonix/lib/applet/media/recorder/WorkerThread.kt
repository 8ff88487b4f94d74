/*
 * Runs work on its own Looper thread. startWithTask starts the thread and runs onWork there once
 * the looper is prepared. post and quitAfter send messages to a lazily built handler: 0x01
 * delivers its object to onMessage, while 0x02 runs onQuit, then the stored callback, then quits.
 * Before the looper exists, both calls drop their input.
 */
package com.syvonix.lib.applet.media.recorder

import android.os.Handler
import android.os.HandlerThread

abstract class WorkerThread(name: String) : HandlerThread(name) {

    /**
     * Built on the first post or quitAfter, after the looper check, so it dispatches on this
     * thread.
     */
    private val myHandler by lazy {
        Handler(looper, Handler.Callback {
            when (it.what) {
                0x01 -> onMessage(it.obj)
                0x02 -> {
                    onQuit()
                    quitCallback?.invoke()
                    quitCallback = null
                    quit()
                }
            }
            true
        })
    }

    private var quitCallback: (() -> Unit)? = null
    private var pendingTask: Runnable? = null

    override fun onLooperPrepared() {
        // Runs on the worker thread before looping begins; clearing the task keeps onWork from
        // running twice.
        pendingTask?.run()
        pendingTask = null
    }

    open fun isLooperReady(): Boolean {
        return looper != null
    }

    open fun startWithTask() {
        pendingTask = Runnable { onWork() }
        start()
    }

    /**
     * Wall-clock milliseconds scaled up, so values step in units of 1000 microseconds.
     */
    fun nowMicros() = System.currentTimeMillis() * 1000

    abstract fun onWork()

    abstract fun onMessage(message: Any?)

    abstract fun onQuit()

    open fun post(msg: Any?) {
        if (!isLooperReady()) return
        myHandler.obtainMessage(0x01, msg).sendToTarget()
    }

    open fun quitAfter(callback: () -> Unit) {
        if (!isLooperReady()) return
        quitCallback = callback
        myHandler.obtainMessage(0x02).sendToTarget()
    }
}
