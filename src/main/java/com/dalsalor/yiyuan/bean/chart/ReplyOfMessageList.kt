package com.dalsalor.yiyuan.bean.chart

data class ReplyOfMessageList(
    var replyNickNameStr: String = "",
    var emojiCommonLabel: String = "",
    var replyOfEmojiUserList: List<String> = emptyList()
)
