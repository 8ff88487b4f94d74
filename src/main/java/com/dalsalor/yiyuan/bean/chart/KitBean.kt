package com.dalsalor.yiyuan.bean.chart

data class KitBean(
    var param1: String = "",
    var icon: Int = 0
)
