package com.dalsalor.yiyuan.main.home.viewmodel

import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.msg.model.IMMessage

internal class CancelValidMessageFuture(
    private val future: InvocationFuture<List<IMMessage>>
) : (Throwable?) -> Unit {
    /**
     * Clears the future's callback whatever the cause; the throwable is ignored.
     */
    override fun invoke(it: Throwable?) {
        future.setCallback(null)
    }
}
