/*
 * Picks the sender name and message id to show for a chat message. Custom messages with a
 * community attachment in state 11 take both from the attachment, falling back to the message's
 * own fields when those are null. Every other message uses its own nick and uuid.
 */
package app.core.common.chat.room.listener.helper

import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

object MessageInfoHelper {

    // A community card in state 11 carries the nickname and id of the shared hot-topic message
    fun getSenderName(msg: IMMessage): String? {
        if (msg.msgType == MsgTypeEnum.custom) {
            val attachment = msg.attachment
            if (attachment is CommunityAttachment) {
                return if (attachment.state == 11) {
                    attachment.hotTopicShareNickName ?: msg.fromNick
                } else {
                    msg.fromNick
                }
            }
        }
        return msg.fromNick
    }

    /**
     * Uses the same checks as getSenderName, so in state 11 both point to the same shared message.
     */
    fun getMessageId(msg: IMMessage): String {
        if (msg.msgType == MsgTypeEnum.custom) {
            val attachment = msg.attachment
            if (attachment is CommunityAttachment) {
                return if (attachment.state == 11) {
                    attachment.hotTopicMessageId ?: msg.uuid
                } else {
                   msg.uuid
                }
            }
        }
       return  msg.uuid
    }
}
