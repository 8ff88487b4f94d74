package com.dalsalor.yiyuan.bean.chart.share

data class VoteInfoBean(
    var deadline: String = "",
    var voteTitle: String = "",
    var voteTotal: Int = 0,
    var statusStr: String = "",
    var status: Int = 0,
    var voteOptions: List<String> = emptyList(),
    var voteId: String = "",
    var multipleChoice: Int = 0
)
