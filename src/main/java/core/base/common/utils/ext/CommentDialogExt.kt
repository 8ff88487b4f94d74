package core.base.common.utils.ext

import com.dalsalor.yiyuan.dialog.CommentDialog

/**
 * Opens the comment input for a post (commentType 3) or a reply. The hint names the user being
 * answered; showAnonymous offers the anonymous check box, whose state arrives as CommitBean.subItem.
 * After a send the input is emptied and closed.
 */
fun CommentDialog.showInput(
    commentType: Int,
    nickName: String?,
    id: String?,
    showAnonymous: Boolean?,
    onCommit: (CommentDialog.CommitBean) -> Unit
) {
    this.commentType = commentType
    this.id = id.orEmpty()
    setHint(if (nickName.isNullOrEmpty()) "说点什么吧~" else "回复@$nickName")
    updateSubItem(showAnonymous == true, false, "匿名")
    setOnCommitListener(object : CommentDialog.CommitListener {
        override fun onCommit(bean: CommentDialog.CommitBean) {
            onCommit(bean)
            clearInput()
            dismiss()
        }
    })
    show()
}
