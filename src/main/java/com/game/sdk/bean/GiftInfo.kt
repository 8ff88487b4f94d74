/*
 * Holds gift status flags; only the sign-in fields are mutable.
 */
package com.game.sdk.bean

data class GiftInfo(
    val receiveStatus : Int = 0,
    val giftStatus: Int = 0,
    var signInReceiveStatus: Int = 1,
    var signInGiftStatus : Int = 0,
    var signInStatus : Int = 0
)
