/*
 * Builds a ReplayBean that quotes the given IM message, shows a preview of it through
 * setContentText, stores the bean in mViewModel.replayBean and may open the input. The sender
 * nickname comes from MessageInfoHelper, or else from the cached user info. Text, image and custom
 * messages each build their own preview. Any other message type returns early, leaving the view
 * model untouched. The quoted ids then depend on whether this is a community post reply (type 1)
 * and on the attachment state.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils

import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

import com.welvezo.youxiaofugdtyz01.R

import qsch.qtech.qtech.user.StringUtils2
import app.core.common.chat.room.listener.helper.MessageInfoHelper

/**
 *
 * @param message IMMessage
 * @param replyMessageType Int 1社区
 * @param clickReplyEnter Boolean 是否输入回复内容
 */
suspend fun ChartInputModel.clickReplay(
    message: IMMessage,
    replyMessageType: Int,
    clickReplyEnter: Boolean,
    replayImgUrl: String
) {
    val attachment = message.attachment
    val replay = ReplayBean()

    // This is false only for type 1 replies to a CommunityAttachment, and only the custom-message
    // branch reads it. Text and image previews always carry the nickname prefix.
    var showMsgNickName = isShowMsgNickName(replyMessageType, message)

    val senderName = MessageInfoHelper.getSenderName(message)
    if (!StringUtils2.isEmpty(senderName)) {
        // A full-width colon makes the name read as a prefix. If neither source yields a name,
        // nickName is not assigned here.
        replay.nickName = "$senderName："
    } else {
        val info = ReceiverUtil.getInstance().fetchNimUserInfo(message.fromAccount)
        if (info != null) {
            replay.nickName = "${info.name}："
        }
    }

    replay.id = message.fromAccount
    replay.replayImgIcon = replayImgUrl

    when (message.msgType) {
        MsgTypeEnum.text -> {
            //文本
            val content = SpannableStringBuilder()
            content.append(replay.nickName)
            // Emoji are replaced only in the shown preview. txtContent keeps the raw message text.
            content.append(EmojiReplaceUtil.replaceEmoji(SpannableString(message.content)))
            setContentText(content)
            replay.txtContent = message.content
        }

        MsgTypeEnum.image -> {
            if (attachment is ImageAttachment) {
                replay.imgContent = attachment.thumbUrl

                val url = attachment.url
                // If the full image URL is empty, the thumbnail URL is used as the detail URL.
                replay.imgDetailUrl = if (TextUtils.isEmpty(url)) replay.imgContent else url

                val content = SpannableStringBuilder()
                content.append(replay.nickName)
                    .append(
                        chatFragment.getString(R.string.string_img_link_tip)
                    )

                // The image branch sets no txtContent, only the image URLs.
                setContentText(content)
            }
        }

        else -> {
            // Messages of any other type that isCustomMessage rejects return here. No bean is
            // stored and input visibility is not changed.
            if (ReceiverUtil.getInstance().isCustomMessage(message)) {
                var msg =
                    chatFragment.getString(R.string.string_link_tip)
                // The generic link tip stays as the text for custom attachments that are not one
                // of the three checked types.
                if (attachment is LinkAttachment) {
                    msg = attachment.title.toString()
                    replay.linkUrl = attachment.link
                } else if (attachment is WikiAttachment) {
                    msg = attachment.title.toString()
                    replay.linkUrl = attachment.link
                } else if (attachment is CommunityAttachment) {
                    // The order is title, then desc, then a placeholder. linkMsgType 1 gives the
                    // image tip and any other value gives the link tip.
                    msg = if (StringUtils2.isNotEmpty(attachment.title)) {
                        attachment.title ?: ""
                    } else if (StringUtils2.isNotEmpty(attachment.desc)) {
                        attachment.desc ?: ""
                    } else {
                        if (attachment.linkMsgType == 1) {
                            chatFragment.getString(R.string.string_img_link_tip)
                        } else {
                            chatFragment.getString(R.string.string_link_tip)
                        }
                    }
                }

                val content = if (showMsgNickName) "${replay.nickName}$msg" else msg

                setContentText(content)
                // Only the stored text is cut, not the preview. For example, a 75-char title keeps
                // its first 60 chars in txtContent.
                replay.txtContent = if (msg.length > 60) msg.substring(0, 60) else msg
            } else {
                return
            }
        }
    }

    //回复帖子
    if (replyMessageType == 1) {
        // For a type 1 reply without a CommunityAttachment, no message ids are set at all.
        if (attachment is CommunityAttachment) {
            replay.replayMessageId = attachment.id ?: ""
            // State 10 takes the topic id from extField and keeps the server id as the local id.
            // State 11 uses hotTopicMessageId. Any other state uses the message's own server id as
            // the topic id.
            when (attachment.state) {

                10 -> {
                    replay.replayTopicMessageId = attachment.extField ?: ""
                    replay.localMessageId = message.serverId.toString()
                }

                11 -> {
                    replay.replayTopicMessageId = attachment.hotTopicMessageId ?: ""
                    replay.localMessageId = ""
                }

                else -> {
                    replay.replayTopicMessageId = message.serverId.toString()
                    replay.localMessageId = ""
                }
            }
        }
    }
    else {
        // An ordinary message reply quotes the server id, with the session id as the local id.
        replay.replayMessageId = message.serverId.toString()
        replay.localMessageId = message.sessionId
    }

    replay.replayMessageType = replyMessageType
    mViewModel.replayBean.set(replay)

    //没有在输入中，才提示键盘
    if (mViewModel.inputVisible.get() != true) {
        // The input is never hidden here when it is already visible. When it is not visible,
        // clickReplyEnter decides whether to open it.
        mViewModel.inputVisible.set(clickReplyEnter)
    }
}

/**
 * 引用预览前是否带昵称：回复帖子（类型 1）只显示帖子内容，其它消息带发送者昵称
 */
private fun isShowMsgNickName(replyMessageType: Int, message: IMMessage): Boolean {
    return !(replyMessageType == 1 && message.attachment is CommunityAttachment)
}
