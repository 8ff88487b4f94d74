package com.game.sdk.bean

/**
 * The mini game being played, as the host passes it into the applet: game, its applet id, and the
 * sub-account and tip state saved for it.
 */
data class MiniGameInfo @JvmOverloads constructor(
    var gameId: Int = 0,
    var gameName: String? = null,
    var gameIcon: String? = null,
    var appId: String? = null,
    var gameType: Int = 0,
    var lastUsedAccountId: Int = -1,
    var defaultLoginAccountId: Int = -1,
    var tipRecordList: List<TipRecordBean>? = null,
    var hasGift: Boolean = false
)
