package com.dalsalor.yiyuan.bean.chart

data class ImGroupBottomNavigatorBean(
    var jumpUrl: String = "",
    var jumpType: Int? = null,
    var type: Int? = null
)
