// Stand-in for the runtime's parameter helpers: an applet's call parameters (empty or not, JSON arrays as lists).
package miniapp.sdk.core.runtime.common.utils

import org.json.JSONArray
import org.json.JSONObject

object ParamUtils {
    @JvmStatic
    fun isEmpty(param: JSONObject?): Boolean = param == null || param.length() == 0

    @JvmStatic
    fun toStringList(array: JSONArray?): List<String>? = array?.let { a -> (0 until a.length()).map { a.optString(it) } }
}
