// Stand-in for the runtime's applet event manager and event callback: load and page events, kept in memory.
package com.syvonix.lib.applet.main.event

interface IFinAppletEventCallback {
    fun onEvent(eventName: String, isPureNavigation: Boolean, kv: Map<String, Any?>?)
}

class FinAppletEventManager {
    class Record(val appId: String?, val page: String?, val eventName: String, val timestamp: Long)

    val records: MutableList<Record> = mutableListOf()

    fun recordEvent(appId: String?, eventName: String, timestamp: Long) {
        records.add(Record(appId, null, eventName, timestamp))
    }

    fun recordPageEvent(appId: String?, page: String, eventName: String, timestamp: Long) {
        records.add(Record(appId, page, eventName, timestamp))
    }
}
