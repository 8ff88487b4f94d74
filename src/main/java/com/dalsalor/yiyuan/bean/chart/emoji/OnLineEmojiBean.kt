package com.dalsalor.yiyuan.bean.chart.emoji

data class OnLineEmojiBean(
    var packUrl: String = "",
    var packName: String = "",
    var dataList: List<OnLineEmojiDetailBean> = emptyList()
)
