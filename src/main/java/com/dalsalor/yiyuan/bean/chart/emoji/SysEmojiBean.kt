package com.dalsalor.yiyuan.bean.chart.emoji

data class SysEmojiBean(
    var isRecentUsedTab: Int = 0,
    var emojiCommonTabName: String = "",
    var emojiCommonOfTabList: ArrayList<OnLineEmojiDetailBean> = ArrayList()
)
