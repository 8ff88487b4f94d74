package com.game.sdk.bean

/**
 * The sub-account chosen for a game: the box account, the game, its default and its last used sub-account ids.
 */
data class SubAccountRecord(
    val account: String,
    val game_id: Int,
    val default_account_id: Int,
    val last_used: Int
)
