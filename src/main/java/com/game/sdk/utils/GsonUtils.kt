package com.game.sdk.utils

import com.google.gson.Gson

/**
 * JSON of the game SDK's beans through one Gson.
 */
class GsonUtils {
    companion object {
        private val gson = Gson()

        @JvmStatic
        fun toJson(any: Any?): String = gson.toJson(any)

        @JvmStatic
        fun <T> fromJson(json: String?, clazz: Class<T>): T? =
            if (json.isNullOrEmpty()) null else try {
                gson.fromJson(json, clazz)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
    }
}
