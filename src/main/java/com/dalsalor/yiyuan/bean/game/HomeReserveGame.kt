package com.dalsalor.yiyuan.bean.game

data class HomeReserveGame(
    var tagList: List<String> = emptyList(),
    var reserveTotal: Int = 0,
    var gameId: Int = 0,
    var gameName: String = "",
    var gameOs: String = "",
    var status: Int = 0,
    var reserve: String = "",
    var reserveStatus: Int = 0,
    var miniGame: Int = 0,
    var gameIcon: String = "",
    var h5url: String = "",
    var miniGameAppid: Int = 0,
    var gameScreens: List<String> = emptyList(),
    var isH5Game: Boolean = false
) {
    var activateRoom: Int = 0
    var enterRoom: Int = 0

    fun canEnterRoom(): Boolean = activateRoom == 1
    fun hasEnterRoom(): Boolean = enterRoom == 1
}
