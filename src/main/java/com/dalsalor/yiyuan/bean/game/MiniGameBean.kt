package com.dalsalor.yiyuan.bean.game

data class MiniGameBean(
    var gameId: Int = 0,
    var gameName: String = "",
    var icon: String = "",
    var hasGift: String = "",
    var miniGameAppId: String = ""
)
