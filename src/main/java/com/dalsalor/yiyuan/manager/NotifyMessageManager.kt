package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 普通回复消息：远端扩展里带 "replay_message"（被回复消息的 [ReplayBean]）的消息。
 * 它的业务 key 是被回复消息的 id。
 */
class NotifyMessageManager private constructor() {

    companion object {
        @JvmStatic
        val instance: NotifyMessageManager by lazy { NotifyMessageManager() }
    }

    fun isNotifyMessage(message: IMMessage): Boolean {
        return !getMsgKey(message).isNullOrEmpty()
    }

    fun getMsgKey(message: IMMessage): String? {
        val replay = message.remoteExtension?.get("replay_message") as? String ?: return null
        return GsonUtils.fromJson(replay, ReplayBean::class.java)?.replayMessageId
    }
}
