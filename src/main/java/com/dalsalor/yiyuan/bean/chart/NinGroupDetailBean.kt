package com.dalsalor.yiyuan.bean.chart

data class NinGroupDetailBean(
    var id: Int = 0,
    var name: String = "",
    var circleName: String = "",
    var isNormalGroup: Boolean = false,
    var roomDescription: String = "",
    var icon: String = ""
)
