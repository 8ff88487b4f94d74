// Stand-in for the runtime's URL helpers: whether a socket or request address is well formed, a server address with its
// scheme, the store key header, and text defaults.
package miniapp.sdk.core.runtime.common.utils

import android.net.Uri

object UrlChecker {
    @JvmStatic
    fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val uri = Uri.parse(url)
        return uri.scheme in setOf("http", "https", "ws", "wss") && !uri.host.isNullOrEmpty()
    }

    /** The url with the scheme put in front when it has none ("" for null). */
    @JvmStatic
    fun completeUrl(url: String?, scheme: String): String =
        if (url.isNullOrEmpty() || url.contains("://")) url.orEmpty() else scheme + url

    /** A message with the host's word for "applet" put in (%s). */
    @JvmStatic
    fun formatWithAppletText(message: String, appletText: String): String =
        if (message.contains("%s")) String.format(message, appletText) else message

    @JvmStatic
    fun orDefault(value: String?, default: String): String = if (value.isNullOrEmpty()) default else value

    @JvmStatic
    fun orElse(value: String?, other: () -> String?): String? = if (value.isNullOrEmpty()) other() else value

    @JvmStatic
    fun sdkKey(sdkKey: String?): String = sdkKey.orEmpty()
}
