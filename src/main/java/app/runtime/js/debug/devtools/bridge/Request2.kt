/*
 * Carries a nullable id, path and type; normalizedPath strips baseUrl from path and gives null for
 * a null path.
 */
package app.runtime.js.debug.devtools.bridge

import qsch.tsch.sq.sq.stech.ech.sqtech.sq
import qsch.tsch.sq.sq.stech.sqch.qech.qtech_2

class Request2 : qtech_2 {
    @sq
    @JvmField
    var id: Int? = null

    @sq
    @JvmField
    var path: String? = null

    @sq
    @JvmField
    var type: Int? = null

    fun normalizedPath(): String? {
        return UrlUtils.normalizePath(path)
    }
}
