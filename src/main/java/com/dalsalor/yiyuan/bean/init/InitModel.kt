package com.dalsalor.yiyuan.bean.init

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class InitModel(
    var gameId: Int = 0,
    var jumpType: Int = 0,
    var hideIntegralLuckyDraw: Int = 0,
    var lawSelected: Int = 0,
    var spreadJumpH5Url: String = "",
    var spreadJumpH5Name: String = "",
    var spreadType: Int? = null
) : ApiResponse2() {
    var launchDialogTypes: List<Int> = emptyList()
    var postSubType: Int = 0

    // the kinds of launch dialog the server asks for: 1 act, 2 H5 game, 3 discounted game, 4 small game
    fun hasLaunchDialogType(): Boolean = launchDialogTypes.isNotEmpty()
    fun hasSmallGameType(): Boolean = launchDialogTypes.contains(4)
    fun hasLaunchActDialogType(): Boolean = launchDialogTypes.contains(1)
    fun hasLaunchH5GameDialogType(): Boolean = launchDialogTypes.contains(2)
    fun hasDisCountGameType(): Boolean = launchDialogTypes.contains(3)
}
