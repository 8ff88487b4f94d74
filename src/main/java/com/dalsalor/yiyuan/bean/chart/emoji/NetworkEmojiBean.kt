package com.dalsalor.yiyuan.bean.chart.emoji

data class NetworkEmojiBean(
    var id: Int = 0,
    var tabId: String = "",
    var url: String = "",
    var isAdded: Int = 0
)
