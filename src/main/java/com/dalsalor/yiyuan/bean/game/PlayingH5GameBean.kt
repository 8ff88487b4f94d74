package com.dalsalor.yiyuan.bean.game

data class PlayingH5GameBean(
    var h5Url: String = "",
    var screenOrientation: String = "",
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = "",
    var isMiniGame: Boolean = false,
    var miniGameAppId: String = ""
)
