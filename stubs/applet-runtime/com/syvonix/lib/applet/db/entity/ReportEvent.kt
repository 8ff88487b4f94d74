// Stand-in for the runtime's stored report row: one event of an applet, its store server and its JSON content.
package com.syvonix.lib.applet.db.entity

class ReportEvent(
    @JvmField val eventType: String,
    @JvmField val appletId: String,
    @JvmField val apiUrl: String,
    @JvmField val timestamp: Long,
    @JvmField val content: String
) {
    override fun toString(): String = "ReportEvent($eventType, $appletId, $timestamp)"
}
