/*
 * Prints the stack trace of any exception a coroutine fails with, then returns normally.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The key is passed in, and CoroutineExceptionHandler.Key makes this element replace any earlier
 * handler in a combined context.
 */
class CommunityDetailErrorLogger(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
