package com.dalsalor.yiyuan.bean.game

/**
 * One entry of the server's playing-game list: the game and the small-account name used in it.
 */
class PlayingH5GameResult(
    var gameId: Int = 0,
    var nickName: String = ""
)
