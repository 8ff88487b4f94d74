package com.dalsalor.yiyuan.bean.chart.share

data class VoteOptions(
    var optionDesc: String = "",
    var selected: Boolean = false,
    var percent: String = "",
    var process: String = "",
    var status: Int = 0
)
