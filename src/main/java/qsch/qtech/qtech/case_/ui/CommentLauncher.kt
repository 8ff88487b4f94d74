/*
 * Extension that sets up a CommentDialog for a reply and shows it. It fills in the hint, id and
 * type, and wires two listeners: one checks and forwards each submission, the other saves every
 * checkbox change.
 */
package qsch.qtech.qtech.case_.ui

import com.dalsalor.yiyuan.dialog.CommentDialog
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 打开评论输入框，并恢复已保存的“同步到群聊频道”勾选状态。
 */
fun CommentDialog.showCommentDialog(
    commentType: Int,
    nickname: String?,
    commentId: String?,
    syncToChatRoomChecked: Boolean,
    onCommit: ((CommentDialog.CommitBean) -> Unit)?
) {
    // A dialog already on screen is left untouched.
    if (isShowing) return

    // A null or empty nickname falls back to a generic reply hint.
    val hint = if (nickname.isNullOrEmpty()) "回复该用户" else "回复@$nickname"
    // This defaults to true when nothing has been saved yet.
    val savedChecked = KeyValueStore.getBoolean(Constants2.sendToChatRoomKey, true)

    id = commentId.orEmpty()
    this.commentType = commentType
    setHint(hint)
    updateSubItem(syncToChatRoomChecked, savedChecked, "同步到群聊频道")
    setOnCommitListener(object : CommentDialog.CommitListener {
        override fun onCommit(bean: CommentDialog.CommitBean) {
            val commitBean = bean
            val content = commitBean.content
            val images = commitBean.imgList
            // A submission is rejected only when both text and images are empty, so either one
            // alone is enough.
            if (content.isEmpty() && images.isEmpty()) {
                ToastUtils2.showToastWithContext(context, "请输入内容")
                return
            }
            // The input is cleared and the dialog dismissed before the caller's callback runs.
            clearInput()
            dismiss()
            onCommit?.invoke(commitBean)
        }
    })
    setOnCheckedListener(object : CommentDialog.CheckedListener {
        override fun onCheckedChanged(checked: Boolean) {
            val isChecked = checked
            // Saved at once, so the next dialog opens with this choice.
            KeyValueStore.saveBoolean(Constants2.sendToChatRoomKey, isChecked)
        }
    })
    show()
}
