// Stand-in for the runtime's parameter helpers: JSON arrays from an applet's call as Kotlin lists.
package miniapp.sdk.core.runtime.common.utils

import org.json.JSONArray

object ParamUtils {
    @JvmStatic
    fun toStringList(array: JSONArray?): List<String>? = array?.let { a -> (0 until a.length()).map { a.optString(it) } }
}
