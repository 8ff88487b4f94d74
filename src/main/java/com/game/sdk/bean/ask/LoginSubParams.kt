/*
 * Immutable sub-account login fields, each defaulting to zero or an empty string.
 */
package com.game.sdk.bean.ask

data class LoginSubParams(
    val gameUserId: Int = 0,
    val username: String = "",
    val mobile: String = "",
    val token: String = ""
)
