package com.dalsalor.yiyuan.main.home.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// 只打印异常堆栈的 CoroutineExceptionHandler
internal class PrintStackTraceHandler2(worker: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(worker),
    CoroutineExceptionHandler {
    /**
     * Uncaught coroutine failures are only printed, so they never reach the default handler.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
