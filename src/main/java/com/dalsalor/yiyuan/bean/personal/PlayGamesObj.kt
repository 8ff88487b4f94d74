package com.dalsalor.yiyuan.bean.personal

data class PlayGamesObj(
    var gameId: Int = 0,
    var gameName: String = "",
    var gameOs: String = ""
)
