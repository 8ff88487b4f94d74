/*
 * Mutable holder of five web-view settings, with every field defaulting to zero or an empty
 * string.
 */
package com.game.sdk.bean

data class WebControlBean(
    var status: Int = 0,
    var webViewType: Int = 0,
    var jumpType: Int = 0,
    var jumpUrl: String = "",
    var screenType: Int = 0
)
