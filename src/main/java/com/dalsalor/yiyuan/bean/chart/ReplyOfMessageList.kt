package com.dalsalor.yiyuan.bean.chart

/**
 * One emoji reply under a message: the emoji and who replied with it. Entries with itemType
 * other than 0 are the list's control entries (1 collapse, 2 add an emoji, 3 load).
 */
data class ReplyOfMessageList(
    var emojiCommonId: Int = 0,
    var emojiCommonLabel: String = "",
    var replyOfEmojiUserList: List<ReplyOfEmojiUser>? = null,
    var itemType: Int = 0,
    var isExpand: Boolean = true
) {
    /** The nicknames shown beside the emoji. */
    var replyNickNameStr: String = ""

    data class ReplyOfEmojiUser(
        var accid: String = "",
        var nickname: String = "",
        var replyTime: Long = 0
    )
}
