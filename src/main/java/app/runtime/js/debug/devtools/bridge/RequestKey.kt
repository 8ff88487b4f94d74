/*
 * Builds a key when constructed; for example, type 2, id 5 and path a.js give "1:2:5:a.js", and
 * null parts print as "null".
 */
package app.runtime.js.debug.devtools.bridge

import qsch.tsch.sq.sq.stech.ech.sqtech.sq
import qsch.tsch.sq.sq.stech.sqch.qech.qtech_2

class RequestKey(request: Request2) : qtech_2 {
    @sq
    @JvmField
    val key: String = "1:" + request.type + ":" + request.id + ":" + request.normalizedPath()
}
