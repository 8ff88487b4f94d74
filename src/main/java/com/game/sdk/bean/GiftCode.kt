/*
 * Carries a single gift code string, empty when none is supplied.
 */
package com.game.sdk.bean

data class GiftCode(
    val code : String = ""
)
