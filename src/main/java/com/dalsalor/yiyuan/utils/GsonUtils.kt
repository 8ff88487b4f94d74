/*
 * Wraps one lazily created Gson to convert between JSON and objects, and uses org.json to parse
 * JSON text into a map. Each parse helper returns null on the failures it catches instead of
 * throwing.
 */
package com.dalsalor.yiyuan.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class GsonUtils {
    companion object {
        private val gson: Lazy<Gson> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Gson()
        }

        fun getGson(): Gson = gson.value

        /**
         * This overload catches every Exception. The Class overloads catch only
         * JsonSyntaxException and let other Gson errors propagate.
         */
        fun <T> fromJson(json: String?, type: TypeToken<T>): T? {
            try {
                return getGson().fromJson(json, type.type) as T?
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        fun <T> fromJsonElement(jsonElement: JsonElement?, className: Class<T>): T? {
            return try {
                getGson().fromJson(jsonElement, className)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Takes a non-null value and returns Gson's JSON text for it.
         */
        fun toJsonString(data: Any): String {
            return getGson().toJson(data)
        }

        fun <T> fromJson(json: String?, className: Class<T>): T? {
            return try {
                getGson().fromJson(json, className)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Values keep their org.json types, so nested objects stay JSONObject or JSONArray and
         * JSON null stays JSONObject.NULL. Malformed text returns null.
         */
        fun jsonToMap(jsonString: String): HashMap<String, Any>? {
            return try {
                val jsonObject = JSONObject(jsonString)
                val iterator: Iterator<String> = jsonObject.keys()
                val hashMap = HashMap<String, Any>()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = jsonObject[key]
                    hashMap[key] = value
                }
                hashMap
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
    }
}
