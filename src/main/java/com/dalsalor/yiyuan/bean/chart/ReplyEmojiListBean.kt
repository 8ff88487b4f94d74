package com.dalsalor.yiyuan.bean.chart

data class ReplyEmojiListBean(
    var replyOfMessageList: ReplyOfMessageList = ReplyOfMessageList(),
    var messageId: String = ""
) {
    class ReplyOfMessageList {
        // METHOD sortedWith: NimEmojiReplyManager.kt:44: replyEmojiBean.replyOfMessageList?.sortedWith(ReplyTimeComparator())
    }
}
