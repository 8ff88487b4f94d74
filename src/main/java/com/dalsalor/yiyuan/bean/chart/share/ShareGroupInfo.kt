package com.dalsalor.yiyuan.bean.chart.share

data class ShareGroupInfo(
    var tId: String = "",
    var icon: String = "",
    var roomName: String = "",
    var isSelect: Boolean = false,
    var sessionType: Int = 0
)
