package com.dalsalor.yiyuan.bean.game

data class HomeReserveGame(
    var tagList: List<String> = emptyList(),
    var reserveTotal: String = "",
    var gameId: Int = 0,
    var gameName: String = "",
    var gameOs: String = "",
    var status: Int = 0,
    var reserve: Int = 0,
    var reserveStatus: Int = 0,
    var miniGame: Int = 0,
    var gameIcon: String = "",
    var h5url: String = "",
    var miniGameAppid: String = "",
    var gameScreens: Int = 0,
    var isH5Game: Boolean = false
) {
    var activateRoom: Int = 0
    var enterRoom: Int = 0

    fun canEnterRoom(): Boolean = activateRoom == 1
    fun hasEnterRoom(): Boolean = enterRoom == 1
}
