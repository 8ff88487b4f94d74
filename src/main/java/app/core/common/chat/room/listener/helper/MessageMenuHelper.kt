/*
 * Decides which actions the message menu offers, then opens it. buildOperationBean combines the
 * per-message checks with the team role and mute status into a MoreOperationBean. showMenu hands
 * that bean, a PostReplyEmojiBean and the listener to ReplyEmojiPopup, anchored to the holder's
 * left or right content frame. popupWindow is shared state that dismissPopup clears.
 */
package app.core.common.chat.room.listener.helper

import android.widget.PopupWindow
import com.dalsalor.yiyuan.bean.chart.MoreOperationBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.EmojiImgAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.emoji.PostReplyEmojiBean
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import app.core.common.chat.room.listener.MessageActionListener
import qsch.qtech.qtech.try_.qtech.ChatRepository
import qsch.qtech.qtech.user.ReplyEmojiPopup
import qsch.qtech.qtech.user.StringUtils2

object MessageMenuHelper {
    /**
     * Exposed as a plain static field to Java callers. dismissPopup dismisses whatever instance is
     * stored and nulls it, so repeated calls do nothing.
     */
    @JvmField
    var popupWindow: PopupWindow? = null

    /**
     * True for text and image messages, and for custom messages whose attachment yields a
     * non-empty link. Any other custom attachment gets an empty link and so returns false.
     */
    fun isSavable(message: IMMessage): Boolean {
        val msgType = message.msgType
        val isText = (msgType == MsgTypeEnum.text) || (msgType == MsgTypeEnum.image)
        if (isText) return true
        if (ReceiverUtil.getInstance().isCustomMessage(message)) {
            val attachment = message.attachment
            var link: String? = null
            when {
                attachment is LinkAttachment -> {
                    link = attachment.link
                }
                attachment is EmojiImgAttachment -> {
                    link = attachment.data?.url
                }
                attachment is CommunityAttachment -> {
                    // A community card in state 12 counts as having no link, so it is never
                    // savable.
                    link =  if (attachment.state == 12) null else attachment.link
                }
                else -> {
                    link = ""
                }
            }
            return StringUtils2.isNotEmpty(link)
        }
        return false
    }

    fun canQuote(message: IMMessage): Boolean {
        // Question messages are rejected first, before the type check below could accept them.
        if (QuestionHelper.getInstance().isQuestionMessage(message)) return false
        val supportQuote =
            message.msgType == MsgTypeEnum.text ||
                message.msgType == MsgTypeEnum.image ||
                ReceiverUtil.getInstance().isCustomMessage(message)
        // Game info cards pass the custom-message check, so they are excluded here.
        return supportQuote && message.attachment !is GameInfoAttachment
    }

    fun canRecall(message: IMMessage): Boolean {
        val isOut = message.direct == MsgDirectionEnum.Out
        // The window is 2 * 60 * 1000 = 120000 ms. A message sent 90 s ago gives 90000 <= 120000
        // and passes; one sent 121 s ago does not.
        val withinTime = System.currentTimeMillis() - message.time <= 2 * 60 * 1000L
        return withinTime && isOut
    }

    fun isIncomingQuestion(message: IMMessage): Boolean {
        return message.direct == MsgDirectionEnum.In && QuestionHelper.getInstance().isQuestionMessage(message)
    }

    fun buildOperationBean(
        teamQuery: ChatRepository?,
        message: IMMessage,
        tid: String,
        accId: String,
    ): MoreOperationBean {
        val member = ReceiverUtil.getInstance().getTeamMember(tid, accId, message.sessionType.value)
        // When no member is returned, this stays false.
        val isTeamOwnerOrManager =
            member != null && (member.type == TeamMemberType.Owner || member.type == TeamMemberType.Manager)
        val canRecall = canRecall(message)
        val canQuote = canQuote(message)
        val isTextMsg = (message.msgType == MsgTypeEnum.text)
        val isMeSent = (message.direct == MsgDirectionEnum.Out)
        // Own messages offer the image action only for plain image attachments. Received messages
        // also accept emoji image attachments.
        val hasImageType =
            if (isMeSent) message.attachment is ImageAttachment else message.attachment is EmojiImgAttachment || message.attachment is ImageAttachment
        val isMuted = ReceiverUtil.getInstance().isMutedMember(teamQuery, tid, message.fromAccount)
        val canSave = !isMeSent && isSavable(message)
        // Report is offered for every message. Shut-up is offered only when the sender is not
        // already muted.
        return MoreOperationBean(
            isManager = isTeamOwnerOrManager,
            showCopy = isTextMsg,
            showRevoke = canRecall,
            isMyMessage = isMeSent,
            showReplay = canQuote,
            addImgLib = hasImageType,
            isNormalGroup = message.sessionType == SessionTypeEnum.Team,
            showShutUp = !isMuted,
            showReport = true
        )
    }

    fun dismissPopup() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    fun showMenu(
        teamQuery: ChatRepository?,
        message: IMMessage,
        holder: MessageBaseViewHolder<*>,
        tid: String,
        roomId: String,
        accId: String,
        roomName: String,
        click: MessageActionListener,
    ) {
        val replyBoolean = buildOperationBean(teamQuery, message, tid, accId)
        // Becomes an empty string when there is no account or no display name is resolved.
        val accountId = NimManager.getInstance().account?.let {
            ReceiverUtil.getInstance().getDisplayName(it)
        } ?: ""
        // Takes the resolved id, so a reply to a shared hot-topic card targets the original
        // message rather than the card.
        val postReplyBean = PostReplyEmojiBean(roomId, MessageInfoHelper.getMessageId(message),
            accountId,message.fromAccount, roomName)
        // Only the two user-info layouts give a content frame to anchor to, and no popup is shown
        // for any other binding. The boolean tells the popup which side the message sits on.
        when (val binding = holder.binding) {
            is NimItemUserinfoLeftBinding -> {
                ReplyEmojiPopup.getInstance().show(replyBoolean, postReplyBean, binding.flContentLeft, true, click)
            }
            is NimItemUserinfoRightBinding -> {
                ReplyEmojiPopup.getInstance().show(replyBoolean, postReplyBean, binding.contentRightFrame, false, click)
            }
        }
    }
}
