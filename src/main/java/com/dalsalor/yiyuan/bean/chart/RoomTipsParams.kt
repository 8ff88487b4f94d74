package com.dalsalor.yiyuan.bean.chart

data class RoomTipsParams(
    var callHandler: String = "",
    var roomInfo: String = ""
)
