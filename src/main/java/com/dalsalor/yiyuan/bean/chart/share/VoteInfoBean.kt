package com.dalsalor.yiyuan.bean.chart.share

data class VoteInfoBean(
    var deadline: Long = 0,
    var voteTitle: String = "",
    var voteTotal: Int = 0,
    var statusStr: String = "",
    var status: Int = 0,
    var voteOptions: ArrayList<VoteOptions> = arrayListOf(),
    var voteId: String = "",
    var multipleChoice: Int = 0
)
