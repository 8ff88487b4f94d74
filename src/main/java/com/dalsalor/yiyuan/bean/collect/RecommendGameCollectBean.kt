package com.dalsalor.yiyuan.bean.collect

data class RecommendGameCollectBean(
    var roomId: String = "",
    var roomName: String = "",
    var gameId: Int = 0,
    var gameName: String = "",
    var param5: Int = 0
)
