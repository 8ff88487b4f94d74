package com.norteria.webgame.bean

/**
 * The game a web game screen shows, as its JsApi fills jump params and shortcuts from it.
 */
data class JumpToAppBean(
    var jumpUrl: String = "",
    var gameId: Int = 0,
    var gameName: String? = "",
    var gameIcon: String? = "",
    var token: String = "",
    var gameScreen: Int = 0
)
