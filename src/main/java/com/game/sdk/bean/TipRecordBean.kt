package com.game.sdk.bean

/**
 * A tip (TipType code) that was already shown for a game.
 */
data class TipRecordBean(val gameId: Int, val type: Int)
