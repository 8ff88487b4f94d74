package com.dalsalor.yiyuan.bean.chart.report.bean

data class VotePostBean(
    var roomId: String = "",
    var roomName: String = "",
    var param3: String = "",
    var param4: String = "",
    var param5: String = "",
    var shareContent: String = "",
    var senderId: String = "",
    var senderName: String = "",
    var voteId: String = "",
    var voteSelect: Int = 0,
    var voteCancel: Int = 0
)
