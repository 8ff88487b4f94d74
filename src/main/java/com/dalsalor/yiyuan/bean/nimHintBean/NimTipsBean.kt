package com.dalsalor.yiyuan.bean.nimHintBean

/**
 * 群聊 @ 消息的悬浮提示：群 id、群头像、群名与消息内容
 */
data class NimTipsBean(
    var tid: String = "",
    var avatar: String = "",
    var groupName: String = "",
    var content: CharSequence = ""
)
