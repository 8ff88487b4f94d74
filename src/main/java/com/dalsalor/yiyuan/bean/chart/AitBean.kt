package com.dalsalor.yiyuan.bean.chart

data class AitBean(
    var curPos: String = ""
)
