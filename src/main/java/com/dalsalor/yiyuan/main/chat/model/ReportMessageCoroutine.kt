/*
 * Reports a message by taking a text payload from it and sending that with the team, sender,
 * report type and server id. The result's message, or a fallback text, is then shown as a toast.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.text.TextUtils

import com.dalsalor.yiyuan.bean.chart.attachment.EmojiImgAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

import qsch.qtech.sq.analytics.ToastUtils2

/**
 *@description: 举报消息
 */

internal suspend fun ChartReceiverModel.reportMessageContent(message: IMMessage, type: Int) {
    var content = ""
    if (message.msgType == MsgTypeEnum.text) {
        content = message.content
    } else if (message.msgType == MsgTypeEnum.image) {
        val attachment = message.attachment
        if (attachment is ImageAttachment) {
            content = attachment.url
        }

    } else if (ReceiverUtil.getInstance().isCustomMessage(message)) {
        val attachment = message.attachment
        if (attachment is LinkAttachment) {
            content = attachment.link
        } else if (attachment is WikiAttachment) {
            content = attachment.link
        } else if (attachment is EmojiImgAttachment) {
            // For emoji images, the emoji id is sent as text; a null data or id leaves content
            // empty.
            content = attachment.data?.emojiId?.toString() ?: ""
        }
    }

    // Any other message type, or a payload that is null or empty, stops here with no request and
    // no toast.
    if (TextUtils.isEmpty(content)) {
        return
    }

    val result = viewModel.reportUser(teamId, message.fromAccount, type, content, message.serverId)
        if (result != null) {
            ToastUtils2.showToast(result.message)
        } else {
            ToastUtils2.showToast("系统错误")
        }
}
