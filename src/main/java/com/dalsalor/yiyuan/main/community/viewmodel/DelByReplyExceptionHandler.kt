/*
 * Registered under the CoroutineExceptionHandler key, so uncaught exceptions in coroutines
 * carrying it reach handleException, which only prints their stack trace.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class DelByReplyExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
