package com.game.sdk.finclip.helper

/**
 * One mini game event report: the game, and an optional type and extra value.
 */
data class DataReportBean(
    var gameId: Int = 0,
    var gameName: String? = "",
    var execType: String? = "",
    var extra: String? = ""
)
