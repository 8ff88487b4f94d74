package com.dalsalor.yiyuan.bean.chart

data class SwapCommentBean(
    var commentId: Int = 0,
    var gameId: Int = 0,
    var circleId: Int = 0,
    var circleName: String = "",
    var roomId: String = "",
    var tid: String = ""
)
