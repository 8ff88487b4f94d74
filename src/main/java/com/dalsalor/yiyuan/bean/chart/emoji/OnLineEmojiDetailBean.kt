package com.dalsalor.yiyuan.bean.chart.emoji

data class OnLineEmojiDetailBean(
    var emojiCommonId: Int = 0,
    var emojiCommonLabel: String = "",
    var emojiCommonName: String = "",
    var emojiCommonUrl: String = ""
)
