package com.dalsalor.yiyuan.bean.chart

data class ChartSubscribeGameBean(
    var gameType: Int = 0,
    var game: Int = 0
)
