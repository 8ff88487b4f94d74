/*
 * Shows a reply dialog for a message and, once a reply is submitted, passes it to
 * MessageDetailViewModel and records an analytics event. showReplyDialog reconfigures one reusable
 * CommentDialog on each call (type, hint, sync checkbox, listeners) and calls the supplied
 * callback only for a non-empty commit. replyToGameComment and replyToCommunityComment use types 1
 * and 3 and map their reply bean's fields into the view model call, with null fields replaced by
 * "" (or -1 for the game comment id). The sync checkbox state is kept in KeyValueStore and starts
 * as true.
 */
package com.dalsalor.yiyuan.main.message.helper

import android.content.Context
import com.dalsalor.yiyuan.bean.message.reply.CommunityCommentReply
import com.dalsalor.yiyuan.bean.message.reply.GameCommentReply
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.message.viewmodel.MessageDetailViewModel
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

class MessageReplyDialogHelper(private val context: Context, private val msgDetailVM: MessageDetailViewModel) {

    /**
     * One dialog per helper; its listeners are replaced on every showReplyDialog call.
     */
    private val commentDialog = CommentDialog(context)

    fun showReplyDialog(
        commentType: Int,
        hint: String?,
        showSync: Boolean,
        onSubmit: ((CommentDialog.CommitBean) -> Unit)?
    ) {
        // While the dialog is open, a second call leaves the current type, hint and listeners as
        // they are.
        if (commentDialog.isShowing) {
            return
        }
        commentDialog.commentType = commentType
        commentDialog.setHint(if (hint.isNullOrEmpty()) "回复该用户" else "回复@$hint")

        // 同步到聊天室
        val isCheck = KeyValueStore.getBoolean(Constants2.sendToChatRoomKey, true)
        // The checkbox is shown only when showSync is true, which holds for community replies and
        // not for game replies; it starts with the stored choice.
        commentDialog.updateSubItem(showSync, isCheck, "同步到群聊频道")
        commentDialog.setOnCommitListener(object : CommentDialog.CommitListener {
            override fun onCommit(commitBean: CommentDialog.CommitBean) {
                var content = commitBean.content
                val imgs = commitBean.imgList
                // If there is neither text nor an image, the toast is shown and the dialog stays
                // open with its input kept.
                if (content.isEmpty() && imgs.isEmpty()) {
                    ToastUtils2.showToastWithContext(context, "请输入内容")
                    return
                }

                // The input is cleared and the dialog dismissed before the callback runs;
                // commitBean still holds the submitted text and images.
                commentDialog.clearInput()
                commentDialog.dismiss()
                onSubmit?.invoke(commitBean)
            }
        })
        commentDialog.setOnCheckedListener(object : CommentDialog.CheckedListener {
            override fun onCheckedChanged(checked: Boolean) {
                // Each toggle is saved, so the next dialog starts with the same choice.
                KeyValueStore.saveBoolean(Constants2.sendToChatRoomKey, checked)
            }
        })
        commentDialog.show()
    }

    /**
     * relaCommentid is converted to Int, with -1 when it is null; the tracking call passes false
     * for sync because this dialog hides the checkbox.
     */
    fun replyToGameComment(msgId: Int, inMsgType: String, hint: String?, gameReply: GameCommentReply) {
        showReplyDialog(1, hint, false) { commitBean ->
            msgDetailVM.addComment(
                commitBean.content,
                gameReply.objId ?: "",
                gameReply.relaCommentid?.toInt() ?: -1,
                gameReply.replyNickname ?: "",
                gameReply.objType ?: "",
                gameReply.relaReplyCommentid ?: "",
                gameReply.type, commitBean.imgList
            )

            EventTracker.trackMessageReply(
                msgId, inMsgType, gameReply.relaReplyCommentid, gameReply.relaCommentid,
                commitBean.imgList.size,
                EmojiXmlLoader.INSTANCE.containsEmoji(commitBean.content),
                EmojiXmlLoader.INSTANCE.countEmojis(commitBean.content),
                false
            )
        }
    }

    fun replyToCommunityComment(
        msgId: Int, inMsgType: String, hint: String?,
        commReply: CommunityCommentReply
    ) {
        showReplyDialog(3, hint, true) { commitBean ->
            msgDetailVM.addOrUpdateCommunity(
                commitBean.content,
                commReply.objId ?: "",
                commReply.communityId ?: "",
                commReply.relaArticleId ?: "",
                commReply.relaReplyArticleId ?: "",
                commReply.moduleId ?: "",
                commReply.replyCommentid ?: "",
                commReply.type ?: "", commitBean.imgList, commReply.circleId ?: "",
                commitBean.subItem)

            // The checkbox value, commitBean.subItem, goes both to the view model as the sync flag
            // and to the tracking event.
            EventTracker.trackMessageReply(msgId, inMsgType, commReply.relaReplyArticleId, commReply.relaArticleId,
                commitBean.imgList.size,
                EmojiXmlLoader.INSTANCE.containsEmoji(commitBean.content),
                EmojiXmlLoader.INSTANCE.countEmojis(commitBean.content),
                commitBean.subItem)
        }
    }
}
