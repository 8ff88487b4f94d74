/*
 * Coroutine exception handler that only prints the stack trace of each uncaught exception it
 * receives.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Callers pass CoroutineExceptionHandler.Key so that context lookups by that key find this
 * element.
 */
class ExceptionPrinter(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),


    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
