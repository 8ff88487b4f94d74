package com.dalsalor.yiyuan.bean.chart.emoji

/**
 * One tab of the network emoji screen: its id (the "tab_id" of its page) and title.
 */
data class NetworkEmojiTabBean(
    var id: Int = 0,
    var name: String = ""
)
