package com.dalsalor.yiyuan.bean.chart

data class MuteTimeBean(
    var select: Boolean = false
)
