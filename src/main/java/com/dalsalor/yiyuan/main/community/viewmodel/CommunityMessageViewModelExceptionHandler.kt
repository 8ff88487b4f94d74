/*
 * Handles uncaught coroutine failures by showing a fixed toast and printing the stack trace, so a
 * failed request does not crash the app.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * The element is stored under the key passed in, so adding it to a context makes it that context's
 * exception handler.
 */
internal class CommunityMessageViewModelExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ToastUtils2.showToast("请求异常！")
        exception.printStackTrace()
    }

}
