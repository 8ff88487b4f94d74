package com.dalsalor.yiyuan.bean.collect

import org.json.JSONException
import org.json.JSONObject

open class BaseCollectBean(
    var event: Int = 0,
    var clientType: Int = 0
) {
    companion object {
        /**
         * Adds the platform fields every behaviour report carries (os and clientType 1 for Android,
         * a millisecond timestamp) to a report given as a JSON object; keys the report already has
         * are kept. Text that is not a JSON object is returned as it is.
         */
        @JvmStatic
        fun getPostWithBaseParams(data: String?): String {
            val json = try {
                JSONObject(data ?: "")
            } catch (e: JSONException) {
                return data ?: ""
            }
            if (!json.has("os")) json.put("os", 1)
            if (!json.has("clientType")) json.put("clientType", 1)
            if (!json.has("timestamp")) json.put("timestamp", System.currentTimeMillis())
            return json.toString()
        }
    }
}
