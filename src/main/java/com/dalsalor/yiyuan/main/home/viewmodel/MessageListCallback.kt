package com.dalsalor.yiyuan.main.home.viewmodel

import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.CancellableContinuation

class MessageListCallback(private val messages: MutableList<IMMessage>, private val continuation: CancellableContinuation<List<IMMessage>>) : RequestCallbackWrapper<List<IMMessage>>() {
    /**
     * code and exception are ignored, so an error still resumes with the messages already held. A
     * null result adds nothing.
     */
    override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
        // 将获取的消息添加到消息列表
        messages.addAll(result ?: emptyList())
        // 恢复协程，返回消息列表
        continuation.resumeWith(Result.success(messages))
    }
}
