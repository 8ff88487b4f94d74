package com.dalsalor.yiyuan.bean.chart.emoji

data class CollectEmojiBean(
    var emojiId: Int = 0,
    var collectId: Int = 0,
    var url: String = "",
    var name: String = "",
    var selected: Boolean = false
)
