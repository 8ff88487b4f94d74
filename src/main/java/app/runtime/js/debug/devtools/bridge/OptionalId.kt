/*
 * Wraps one nullable Int value, which is null until set.
 */
package app.runtime.js.debug.devtools.bridge

import qsch.tsch.sq.sq.stech.ech.sqtech.sq
import qsch.tsch.sq.sq.stech.sqch.qech.qtech_2

class OptionalId : qtech_2 {
    @sq
    @JvmField
    var value: Int? = null
}
