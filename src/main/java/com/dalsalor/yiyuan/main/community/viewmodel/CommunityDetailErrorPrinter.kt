/*
 * Catches exceptions that escape a coroutine and writes their stack traces to standard error.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Built with CoroutineExceptionHandler.Key, it sits in the context's single handler slot.
 */
class CommunityDetailErrorPrinter(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
