/*
 * Runs work on one dedicated HandlerThread named "Rendering". The handler is built lazily from
 * that thread's looper, so startRendering must be called before the first post. runOrPost runs
 * inline when already on the render thread and queues otherwise. Subclasses hook onThreadPrepared
 * and onStop.
 */
package com.syvonix.lib.applet.render.dispatch

import android.os.Handler
import android.os.HandlerThread

open class RenderDispatcher {

    private val renderThread = object : HandlerThread("Rendering") {
        override fun onLooperPrepared() {
            super.onLooperPrepared()
            onThreadPrepared()
        }
    }

    private var running: Boolean = false

    /**
     * getLooper returns null if the thread was never started, so first use before startRendering
     * cannot build a working handler.
     */
    val handler: Handler by lazy { Handler(renderThread.looper) }

    // Called on the render thread once its looper is ready
    open fun onThreadPrepared() {
    }

    open fun startRendering() {
        renderThread.start()
        running = true
    }

    open fun isOnRenderThread(): Boolean {
        return Thread.currentThread() == renderThread
    }

    open fun post(r: Runnable) {
        handler.post(r)
    }

    open fun runOrPost(r: Runnable) {
        if (isOnRenderThread()) {
            r.run()
        } else {
            post(r)
        }
    }

    open fun cancel(r: Runnable) {
        handler.removeCallbacks(r)
    }

    open fun stop() {
        // quit drops messages not yet delivered, so queued runnables may never run.
        renderThread.quit()
        running = false
        onStop()
    }

    open fun isRunning(): Boolean {
        return running
    }

    // Called after the render thread has been asked to quit
    open fun onStop() {
    }

}
