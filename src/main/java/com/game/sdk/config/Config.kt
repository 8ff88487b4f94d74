/*
 * Builds deep-link strings from a scheme-and-host prefix and a path whose query value is filled
 * with URL-encoded parameters.
 */
package com.game.sdk.config

import java.net.URLEncoder

object Config {

    // 比较主App id 以选择跳转协议
    val SDK_JUMP_APP_PROTOCOL_HOSTNAME =
        if ("235" == "234") {
            "apphost://first.example"
        } else {
            "apphost://second.example"
        }

    val JUMP_APP_TO_MINI_GAME =
        SDK_JUMP_APP_PROTOCOL_HOSTNAME + "/jumpMiniGame?jsonParams="


    val JUMP_APP_PAGE =
        SDK_JUMP_APP_PROTOCOL_HOSTNAME + "/miniGameInfo?bodyString="

    fun getSchemeUrlStr(jumpType: String, params: String): String {
        // URLEncoder uses form encoding, so spaces become '+'; e.g. params {"a":1} becomes
        // %7B%22a%22%3A1%7D after jumpType.
        return jumpType + URLEncoder.encode(params, "UTF-8")
    }

}
