/*
 * Removes the BASE_URL-plus-InspectorBridge.params prefix from URLs and leaves strings without
 * that prefix unchanged.
 */
package app.runtime.js.debug.devtools.bridge

object UrlUtils {
    fun stripBaseUrl(url: String?): String? {
        return url?.removePrefix(baseUrl)
    }

    fun normalizePath(path: String?): String? {
        return stripBaseUrl(path)
    }

    const val BASE_URL = "http://app/"
    /**
     * Recomputed on every read, so later changes to params take effect.
     */
    val baseUrl: String
        get() = BASE_URL + InspectorBridge.params
}
