/*
 * Coroutine exception handler with the same behaviour as the handler above: an uncaught exception
 * in its context is only printed, never rethrown.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ChartRoomViewModelStackTraceExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
