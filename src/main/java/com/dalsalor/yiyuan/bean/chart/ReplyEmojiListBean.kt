package com.dalsalor.yiyuan.bean.chart

data class ReplyEmojiListBean(
    var replyOfMessageList: ReplyOfMessageList = ReplyOfMessageList(),
    var messageId: String = ""
) {
    class ReplyOfMessageList {
    }
}
