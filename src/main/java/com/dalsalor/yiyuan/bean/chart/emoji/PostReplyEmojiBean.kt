package com.dalsalor.yiyuan.bean.chart.emoji

data class PostReplyEmojiBean(
    var roomId: String = "",
    var param2: String = "",
    var accountId: String = "",
    var fromAccount: String = "",
    var roomName: String = ""
)
