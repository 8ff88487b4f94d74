package com.dalsalor.yiyuan.bean.chart.share

data class VoteOptions(
    var optionDesc: String = "",
    var selected: Boolean = false,
    var percent: String = "",
    var process: Int = 0,
    var voteOptionId: String = "",
    var status: Int = 0
)
