package com.dalsalor.yiyuan.bean.main

data class H5GameBean(
    var miniGame: Int = 0,
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = "",
    var h5url: String = "",
    var miniGameAppid: String = "",
    var gameScreens: Int = 0
)
