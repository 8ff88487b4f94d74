package com.dalsalor.yiyuan.bean.game

/**
 * A change of an H5 game's reservation, passed to every view that shows the game.
 */
data class H5SubscribeBean(
    var gameId: Int = 0,
    var status: Int = 0,
    var reserve: Int = 0,
    var reserveStatus: Int = 0
)
