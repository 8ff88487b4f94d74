package com.dalsalor.yiyuan.bean.chart.attachment

data class CustomAttachment(
    var type: Int = 0
)
