/*
 * Turns a stored JSON string back into a TrackData, returning null instead of throwing for empty
 * or malformed input.
 */
package base.common.module.main.download.tracker.parser

import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import org.json.JSONException
import org.json.JSONObject

/**
 * 轨迹数据JSON解析器
 * 作用：负责将JSON字符串解析为TrackData对象
 */
class TrackJsonParser {
    
    /**
     * 解析JSON字符串为TrackData对象
     * @param json JSON格式的字符串
     * @return 解析后的TrackData对象，如果字符串为空或解析失败则返回null
     */
    fun parse(json: String): TrackData? {
        // An empty string short-circuits to null. A whitespace-only string still reaches
        // JSONObject and fails there.
        if (json.isEmpty()) {
            return null
        }

        return try {
            val jsonObject = JSONObject(json)
            // The arguments are positional, so their order must match TrackData's constructor
            // parameters exactly. load_source_3 is the only integer and automatic_download_or_not
            // is the only boolean.
            TrackData(
                // 解析所有字段（如果字段不存在，optString会返回空字符串，optInt会返回0，optBoolean会返回false）
                jsonObject.optString("load_source_1"),
                jsonObject.optString("load_source_2"),
                jsonObject.optString("first_topmemu_ID"),
                jsonObject.optString("first_topmemu_name"),
                jsonObject.optString("load_source_2_name"),
                jsonObject.optString("load_source_2_id"),
                jsonObject.optString("load_source_2_type"),
                jsonObject.optInt("load_source_3"),
                jsonObject.optString("load_source_current"),
                jsonObject.optString("load_source_stack"),
                jsonObject.optString("download_link_result"),
                jsonObject.optString("load_source_1_name"),
                jsonObject.optString("load_source_1_id"),
                jsonObject.optBoolean("automatic_download_or_not"),
                jsonObject.optString("automatic_download_source")
            )
        } catch (e: JSONException) {
            // 解析失败时打印堆栈跟踪并返回null
            e.printStackTrace()
            // A non-object or malformed string such as "[1]" or "{" ends here as null, which
            // callers treat as no track data.
            null
        }
    }
}
