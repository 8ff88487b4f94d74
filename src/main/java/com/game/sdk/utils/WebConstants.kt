/*
 * Holds process-wide game session values as mutable singleton fields, and splits a URL's query
 * part into a key-value map.
 */
package com.game.sdk.utils

import android.text.TextUtils

object WebConstants {
    var gameName = ""
    var gameId = 0
    var appToken = ""
    var shortCutPermissionUnknown = false
    var reportShortCutClickResult = false

    fun getParamFromUrl(url: String): Map<String, String> {
        val maps = HashMap<String, String>()
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                val param = url.substring(url.indexOf("?") + 1)
                param.split("&").forEach {
                    val item = it.split("=")
                    // Pieces without exactly one '=' are dropped, e.g. "a=1&b&c=2=3" gives {a=1};
                    // a repeated key keeps its last value, and nothing is URL-decoded.
                    if(item.size == 2){
                        maps[item[0]] = item[1]
                    }
                }
            }

        }
        return maps
    }
}
