/*
 * Carries target mini app and game identifiers, defaulting to empty values.
 */
package com.game.sdk.bean

class JumpAppBean(
    val miniAppId : String = "",
    val jumpName : String = "",
    val gameId : Int = 0,
    val gameName : String = ""
)
