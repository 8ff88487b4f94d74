package com.dalsalor.yiyuan.bean.xiaohao

/**
 * The game the small-account page recommends: the game, the best welfare text and where it links to.
 */
data class GuideGameBean(
    var gameId: Int = 0,
    var gameName: String = "",
    var jumpUrl: String = "",
    var maxWelfare: String = "",
    var gamePrefix: String = "",
    var gameSuffix: String = "",
    var gameIcon: String = ""
)
