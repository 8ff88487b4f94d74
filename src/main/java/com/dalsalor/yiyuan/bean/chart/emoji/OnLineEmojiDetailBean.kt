package com.dalsalor.yiyuan.bean.chart.emoji

data class OnLineEmojiDetailBean(
    var emojiCommonLabel: String = "",
    var emojiCommonName: String = "",
    var emojiCommonId: String = "",
    var emojiCommonUrl: String = ""
)
