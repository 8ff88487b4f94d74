// Stand-in for the runtime's URL helpers: whether a socket or request address is well formed, a server address with its
// scheme, and the store key header.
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

    @JvmStatic
    fun sdkKey(sdkKey: String?): String = sdkKey.orEmpty()
}
