/*
 * Holds process-wide game settings and a token as mutable vars that any caller can read or
 * overwrite, plus a helper that turns a URL's query string into a map.
 */
package com.norteria.webgame.util

import android.text.TextUtils

object WebConstants {

    /**
     * 游戏ID
     */
    var gameId = 0


    /**
     * 游戏名称
     */
    var gameName = ""


    /**
     * 标记短方式点击快捷键
     */
    var reportShortCutClickResult : Boolean = false

    /**
     * 判断是否是快捷方式权限未知状态
     */
    var shortCutPermissionUnknown :Boolean = false

    /**
     * H5token
     */
    var appToken =""

    fun getParamFromUrl(url: String): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        if (TextUtils.isEmpty(url)) return map
        if (!url.contains("?")) return map
        val param = url.substring(url.indexOf("?") + 1)
        val keyValues = param.split("&".toRegex()).toTypedArray()
        for (keyValue in keyValues) {
            val values =
                keyValue.split("=".toRegex()).toTypedArray()
            // Only pieces with exactly one "=" are kept, so "x?a=1&b=2&c=d=e" gives {a=1, b=2}. A
            // repeated key keeps its last value.
            if (values.size == 2) {
                map[values[0]] = values[1]
            }
        }
        return map
    }
}
