package com.dalsalor.yiyuan.bean.chart

data class BubbleBean(
    var url: String = "",
    var filePath: String = ""
)
