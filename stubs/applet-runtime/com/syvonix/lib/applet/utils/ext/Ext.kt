// Stand-in for the runtime's small extension helpers (defaults, query strings, view ids, JSON lists).
@file:JvmName("ExtKt")

package com.syvonix.lib.applet.utils.ext

import org.json.JSONArray

fun String?.orDefault(default: () -> String = { "" }): String = if (this.isNullOrEmpty()) default() else this

fun String?.orFallback(fallback: String): String = if (this.isNullOrBlank()) fallback else this

fun String.formatWith(vararg args: Any?): String = String.format(this, *args)

fun String.toQueryMap(): Map<String, String> =
    split("&").filter { it.indexOf('=') > 0 }.associate { it.substringBefore("=") to it.substringAfter("=") }

fun parseViewIds(viewIds: String?): IntArray? {
    if (viewIds.isNullOrBlank()) return null
    return viewIds.trim().removePrefix("[").removeSuffix("]").split(",")
        .mapNotNull { it.trim().toIntOrNull() }.toIntArray()
}

fun JSONArray.toStringList(): List<String> = (0 until length()).map { optString(it) }
