package com.dalsalor.yiyuan.main.chat.fragment

import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 发送聊天消息
 *
 * @param message 消息内容
 * @param fragment 承载此 Fragment 的 ChatRoomFragment，用于发送结果的提示
 */
 suspend fun sendChatMessage(message: IMMessage, fragment: ChatRoomFragment) {
    val future = NimManager.getInstance().sendMessageSuspend(message)
    // A null result means no callback is set, so no toast, notification or tracking follows.
    future?.setCallback(MessageSendCallback(message, fragment))
}
