package com.dalsalor.yiyuan.bean.chart.emoji

data class OnLineEmojiDetailBean(
    var emojiCommonLabel: String = "",
    var emojiCommonName: String = "",
    var emojiCommonId: Int = 0,
    var emojiCommonUrl: String = ""
)
