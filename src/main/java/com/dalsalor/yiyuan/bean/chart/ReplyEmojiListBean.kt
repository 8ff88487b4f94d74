package com.dalsalor.yiyuan.bean.chart

/** The emoji replies of one message. */
data class ReplyEmojiListBean(
    var messageId: String = "",
    var replyOfMessageList: List<ReplyOfMessageList>? = null
)
