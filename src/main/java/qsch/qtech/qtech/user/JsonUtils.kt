/*
 * Reads one int or string field from JSON text. It falls back to 0 or "" on empty input, a missing
 * key or JSON that cannot be parsed.
 */
package qsch.qtech.qtech.user

import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    fun getInt(params: String, key: String): Int {
        try {
            if (StringUtils2.isNotEmpty(params) && StringUtils2.isNotEmpty(key)) {
                // optInt also converts numeric strings, so {"a":"5"} gives 5.
                return JSONObject(params).optInt(key, 0)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return 0
    }

    fun getString(params: String, key: String): String {
        try {
            if (StringUtils2.isNotEmpty(params) && StringUtils2.isNotEmpty(key)) {
                return JSONObject(params).optString(key, "")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ""
    }
}
