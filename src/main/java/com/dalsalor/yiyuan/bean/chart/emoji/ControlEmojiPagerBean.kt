package com.dalsalor.yiyuan.bean.chart.emoji

data class ControlEmojiPagerBean(
    var showNetworkEmoji: Boolean = true,
    var showCollectEmoji: Boolean = true
)
