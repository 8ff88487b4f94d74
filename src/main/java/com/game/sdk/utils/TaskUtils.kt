/*
 * Gives shared access to three lazily created schedulers: a main-looper Handler for UI-thread
 * work, a five-thread pool for parallel background jobs, and a single-thread executor that runs
 * its jobs one at a time in submission order.
 */
package com.game.sdk.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

object TaskUtils {
    private val handler : Handler by lazy {
        Handler( Looper.getMainLooper() )
    }

    private val poolExecutor : ExecutorService by lazy {
        Executors.newFixedThreadPool(5)
    }

    private val singleExecutor : ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    fun handler() : Handler = handler

    fun postDelay(runnable: Runnable , delay : Long){
        handler.postDelayed(runnable, delay)
    }

    fun post(runnable: Runnable){
        handler.post(runnable)
    }

    /**
     * Removes only pending posts of this same Runnable instance from the main handler; executor
     * jobs are stopped through the Future they return.
     */
    fun cancel(runnable: Runnable){
        handler.removeCallbacks(runnable)
    }

    fun postMultiExecutor(runnable: Runnable): Future<*> = poolExecutor.submit(runnable)

    fun postSingleExecutor(runnable: Runnable): Future<*> = singleExecutor.submit(runnable)
}
