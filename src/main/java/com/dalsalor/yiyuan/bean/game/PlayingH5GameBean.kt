package com.dalsalor.yiyuan.bean.game

import app.core.logic.web.H5GameInfo

data class PlayingH5GameBean(
    var h5Url: String = "",
    var screenOrientation: Int = 0,
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = "",
    var isMiniGame: Boolean = false,
    var miniGameAppId: String = ""
) {
    /**
     * The small-account name shown in the playing list. It is filled after the game is in the
     * float's map, so it stays out of equals/hashCode.
     */
    var trumpetName: String = ""

    companion object {
        /** An H5 game opened in a web-game container. */
        @JvmStatic
        fun createH5GameBean(info: H5GameInfo?, url: String, orientation: Int): PlayingH5GameBean =
            PlayingH5GameBean(
                h5Url = url,
                screenOrientation = orientation,
                gameId = info?.gameId ?: 0,
                gameName = info?.gameName ?: "",
                gameIcon = info?.gameIcon ?: ""
            )

        /** A mini game opened through the mini-program SDK under [appId]. */
        @JvmStatic
        fun createMiniGameBean(info: H5GameInfo, appId: String): PlayingH5GameBean =
            PlayingH5GameBean(
                gameId = info.gameId,
                gameName = info.gameName,
                gameIcon = info.gameIcon,
                isMiniGame = true,
                miniGameAppId = appId
            )
    }
}
