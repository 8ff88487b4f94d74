package com.dalsalor.yiyuan.bean.chart

data class ShareGroupBean(
    var param1: Boolean = false,
    var error: String = ""
)
