// Stand-in for the runtime's report models: one event of an applet (start, show, hide, page show/hide, launch, share,
// close, custom, element click, start failure, access exception) with its common fields, its payload and its extra
// data; toReportEvent turns it into the row that is stored and sent (its fields as JSON).
package com.syvonix.lib.applet.modules.report.model

import com.google.gson.JsonObject
import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.modules.common.gSon

/** Extra values of an event (the page it came from and what the applet added). */
class ExtDataEventInfo(@JvmField var pagePath: String? = null, @JvmField var extra: Map<String, Any?>? = null)

open class EventPayload

class AppletStartFailEventPayload(val desc: String) : EventPayload()
class AppletStartEventPayload(val desc: String, val startTime: Long, val startType: String, val path: String) : EventPayload()
class PageShowEventPayload(val pageId: String, val pagePath: String) : EventPayload()
class PageHideEventPayload(val pageId: String, val pagePath: String) : EventPayload()
class AccessExceptionEventPayload(val url: String, val desc: String) : EventPayload()
class AppletCloseEventPayload(val curDuration: Long, val duration: Long, val path: String) : EventPayload()

open class Event<Payload>(
    val event_type: String,
    val timestamp: Long,
    val applet_id: String,
    val applet_version: String,
    val applet_sequence: Int,
    val is_debug: Boolean,
    val framework_version: String,
    val organ_id: String,
    @Transient val apiUrl: String,
    val payload: Payload,
    val ext_data: ExtDataEventInfo? = null
) {
    /** How the applet was opened (its launch source). */
    var from: Int = 0
    var userId: String? = null

    override fun toString(): String = "Event($event_type, $applet_id, $timestamp)"
}

class AppletStartFailEvent(t: Long, id: String, v: String, seq: Int, debug: Boolean, fw: String, organ: String, api: String, p: AppletStartFailEventPayload) :
    Event<AppletStartFailEventPayload>("applet_start_fail", t, id, v, seq, debug, fw, organ, api, p)
class AppletStartEvent(t: Long, id: String, v: String, seq: Int, debug: Boolean, fw: String, organ: String, api: String, p: AppletStartEventPayload) :
    Event<AppletStartEventPayload>("applet_start", t, id, v, seq, debug, fw, organ, api, p)
class AccessExceptionEvent(t: Long, id: String, v: String, seq: Int, debug: Boolean, fw: String, organ: String, api: String, p: AccessExceptionEventPayload) :
    Event<AccessExceptionEventPayload>("access_exception", t, id, v, seq, debug, fw, organ, api, p)
class AppletCloseEvent(t: Long, id: String, v: String, seq: Int, debug: Boolean, fw: String, organ: String, api: String, p: AppletCloseEventPayload) :
    Event<AppletCloseEventPayload>("applet_close", t, id, v, seq, debug, fw, organ, api, p)
class PageShowEvent(t: Long, id: String, v: String, seq: Int, debug: Boolean, fw: String, organ: String, api: String, p: PageShowEventPayload, ext: ExtDataEventInfo) :
    Event<PageShowEventPayload>("page_show", t, id, v, seq, debug, fw, organ, api, p, ext)
class PageHideEvent(t: Long, id: String, v: String, seq: Int, debug: Boolean, fw: String, organ: String, api: String, p: PageHideEventPayload, ext: ExtDataEventInfo) :
    Event<PageHideEventPayload>("page_hide", t, id, v, seq, debug, fw, organ, api, p, ext)
class ElementClickEvent(t: Long, id: String, v: String, seq: Int, debug: Boolean, fw: String, organ: String, api: String, p: EventPayload, ext: ExtDataEventInfo) :
    Event<EventPayload>("element_click", t, id, v, seq, debug, fw, organ, api, p, ext)
class AppletLaunchEvent(t: Long, id: String, v: String, seq: Int, debug: Boolean, fw: String, organ: String, api: String, p: EventPayload, ext: ExtDataEventInfo) :
    Event<EventPayload>("applet_launch", t, id, v, seq, debug, fw, organ, api, p, ext)
class AppletShareEvent(t: Long, id: String, v: String, seq: Int, debug: Boolean, fw: String, organ: String, api: String, p: EventPayload, ext: ExtDataEventInfo) :
    Event<EventPayload>("applet_share", t, id, v, seq, debug, fw, organ, api, p, ext)
class AppletShowEvent(t: Long, id: String, v: String, seq: Int, debug: Boolean, fw: String, organ: String, api: String, p: EventPayload, ext: ExtDataEventInfo) :
    Event<EventPayload>("applet_show", t, id, v, seq, debug, fw, organ, api, p, ext)
class AppletHideEvent(t: Long, id: String, v: String, seq: Int, debug: Boolean, fw: String, organ: String, api: String, p: EventPayload, ext: ExtDataEventInfo) :
    Event<EventPayload>("applet_hide", t, id, v, seq, debug, fw, organ, api, p, ext)
class AppletCustomEvent(t: Long, id: String, v: String, seq: Int, debug: Boolean, fw: String, organ: String, api: String, p: EventPayload, ext: ExtDataEventInfo, val custom_data: JsonObject?) :
    Event<EventPayload>("applet_custom", t, id, v, seq, debug, fw, organ, api, p, ext)

fun <Payload> Event<Payload>.toReportEvent(): ReportEvent =
    ReportEvent(event_type, applet_id, apiUrl, timestamp, gSon.toJson(this))
