/*
 * Gives shared access to three things, each created lazily on first use: a one-thread executor
 * that runs submitted tasks one after another, a five-thread pool for parallel work, and a
 * main-looper Handler for posting, delaying or removing UI-thread callbacks.
 */
package com.dalsalor.yiyuan.utils

import android.os.Handler
import android.os.Looper

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

object TaskUtils {
    private val singleExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }
    private val poolExecutor: ExecutorService by lazy {
        Executors.newFixedThreadPool(5)
    }

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    val mainHandler : Handler get() = handler

    fun submitToSingle(runnable: Runnable): Future<*> = singleExecutor.submit(runnable)

    fun submitToPool(runnable: Runnable): Future<*> = poolExecutor.submit(runnable)

    fun post2(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postDelayed2(runnable: Runnable, timeMillis: Long) {
        handler.postDelayed(runnable, timeMillis)
    }

    /**
     * Removes only pending posts of this exact Runnable instance.
     */
    fun removeCallbacks2(runnable: Runnable) = handler.removeCallbacks(runnable)

}
