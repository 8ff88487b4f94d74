/*
 * Catches uncaught coroutine exceptions, shows the user a fixed failure toast and prints the stack
 * trace; it has the same behaviour as CommunityMessageViewModelExceptionHandler.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * A context keeps one element per key, so passing the handler key replaces any handler already
 * there.
 */
internal class CommunityMessageViewModelToastExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ToastUtils2.showToast("请求异常！")
        exception.printStackTrace()
    }
}
