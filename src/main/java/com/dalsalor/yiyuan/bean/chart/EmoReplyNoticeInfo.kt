package com.dalsalor.yiyuan.bean.chart

/**
 * The newest emoji reply to the user in a team: the team, when it was given (seconds) and the emoji.
 */
data class EmoReplyNoticeInfo(
    var tid: String = "",
    var replyTime: Long = 0L,
    var emojiCommonName: String = ""
)
