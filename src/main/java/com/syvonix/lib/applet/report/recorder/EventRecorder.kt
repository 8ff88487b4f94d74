/*
 * Turns applet lifecycle notifications into typed report events and sends each one to a registered
 * store, keeping a local copy when the store cannot take it. Each on* override builds an Event and
 * passes it to record. record fills in source and user fields, converts the event to a
 * ReportEvent, and offers it to the first store whose accepts returns true. That store's store
 * callback decides whether save is attempted. A failed save writes the event into a ReportDatabase
 * table keyed by its apiUrl and notifies every store. queryEvents and deleteEvents read and remove
 * those saved rows, and stores must be added through addCallback before recording, or events are
 * dropped.
 */
package com.syvonix.lib.applet.report.recorder

import analytics.sdk.report.event.core.api.EventReporter
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.report.model.AccessExceptionEvent
import com.syvonix.lib.applet.modules.report.model.AccessExceptionEventPayload
import com.syvonix.lib.applet.modules.report.model.AppletCloseEvent
import com.syvonix.lib.applet.modules.report.model.AppletCloseEventPayload
import com.syvonix.lib.applet.modules.report.model.AppletCustomEvent
import com.syvonix.lib.applet.modules.report.model.AppletHideEvent
import com.syvonix.lib.applet.modules.report.model.AppletLaunchEvent
import com.syvonix.lib.applet.modules.report.model.AppletShareEvent
import com.syvonix.lib.applet.modules.report.model.AppletShowEvent
import com.syvonix.lib.applet.modules.report.model.AppletStartEvent
import com.syvonix.lib.applet.modules.report.model.AppletStartEventPayload
import com.syvonix.lib.applet.modules.report.model.AppletStartFailEvent
import com.syvonix.lib.applet.modules.report.model.AppletStartFailEventPayload
import com.syvonix.lib.applet.modules.report.model.ElementClickEvent
import com.syvonix.lib.applet.modules.report.model.Event
import com.syvonix.lib.applet.modules.report.model.EventPayload
import com.syvonix.lib.applet.modules.report.model.ExtDataEventInfo
import com.syvonix.lib.applet.modules.report.model.PageHideEvent
import com.syvonix.lib.applet.modules.report.model.PageHideEventPayload
import com.syvonix.lib.applet.modules.report.model.PageShowEvent
import com.syvonix.lib.applet.modules.report.model.PageShowEventPayload
import com.syvonix.lib.applet.modules.report.model.toReportEvent
import com.syvonix.lib.applet.storage.db.ReportDatabase
import com.google.gson.JsonObject

internal class EventRecorder : EventReporter {

    /**
     * The set is built on first use through CallbackSetFactory. mutableSetOf keeps insertion
     * order, so when two stores accept the same event, the one added first wins the find in
     * record.
     */
    private val callbacksLazy = lazy(CallbackSetFactory)

    private val callbacks: MutableSet<EventStore> get() = callbacksLazy.value

    /**
     * The database is looked up again on every access. It throws NullPointerException while
     * FinAppClient.application is null, so fallback saves, queries and deletes all need the
     * application to be set first.
     */
    private val database: ReportDatabase
        get() {
            return ReportDatabase.getInstance(
                FinAppClient.application ?: throw NullPointerException()
            )
        }

    /**
     * Mutates the event in place. from is replaced only when applet_id is non-empty and the applet
     * is found among running applets. userId is set only from a non-empty configured userId,
     * passed through generateTokenWithOriginText, and an empty or missing userId leaves the
     * event's own value untouched.
     */
    private fun <Payload> fillEventInfo(event: Event<Payload>) {
        if (event.applet_id.isNotEmpty()) {
            FinAppClient.appletApiManager.getAppletInfoFromRunning(event.applet_id)
                ?.let {
                    event.from = it.from
                }
        }
        FinAppClient.finAppConfig?.userId?.takeIf { it.isNotEmpty() }?.let { userId ->
            event.userId = FinAppClient.appletApiManager.generateTokenWithOriginText(userId)
        }
    }

    /**
     * Runs fillEventInfo before anything else, so events built with a preset from (launch, show)
     * can have it overwritten here. When no store accepts the converted event, it is neither
     * stored nor saved to the database.
     */
    fun <Payload> record(event: Event<Payload>) {
        fillEventInfo(event)
        FLog.d(TAG, "record $event")
        // if no callbacks
        if (callbacks.isEmpty()) {
            FLog.d(TAG, "record callbacks is empty")
            return
        }
        val reportEvent = event.toReportEvent()
        // only the first accepting callback handles the event
        callbacks.find {
            // Stores are tested in set order, and find stops at the first true. Later stores never
            // see this event unless a local save fires onReport.
            it.accepts(reportEvent)
        }?.let { store ->
            store.store(reportEvent) { filtered ->
                if (filtered) {
                    // save runs only when store reported true. A false result drops the event with
                    // no local copy.
                    store.save(reportEvent) { success ->
                        if (!success) {
                            // Local persistence is the fallback for a failed save only; a
                            // successful save leaves nothing in the database.
                            saveReportEvent(reportEvent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Inserts into the table chosen by the event's own apiUrl, then calls onReport on every
     * registered store, not just the one that accepted the event.
     */
    private fun saveReportEvent(event: ReportEvent) {
        FLog.d(TAG, "recordReportEvent : $event")
        database.forApiServer(event.apiUrl).insert(event)
        callbacks.forEach { it.onReport(event) }
    }

    /**
     * Callbacks that do not implement EventStore are ignored without error. Adding a store already
     * in the set changes nothing, since set equality applies.
     */
    override fun <T : EventReporter.Callback> addCallback(callback: T) {
        (callback as? EventStore)?.let {
            callbacks.add(it)
        }
    }

    /**
     * Returns null when the table returns null. Otherwise take keeps at most limit events from the
     * front: a limit of 0 gives an empty list, and a negative limit makes take throw
     * IllegalArgumentException.
     */
    override fun queryEvents(apiServer: String, limit: Int): List<ReportEvent>? {
        return database.forApiServer(apiServer).getEvents()?.take(limit)
    }

    /**
     * Removes the given rows from the table for apiServer, the same table keying used by
     * saveReportEvent and queryEvents.
     */
    override fun deleteEvents(apiServer: String, events: List<ReportEvent>) {
        database.forApiServer(apiServer).delete(events)
    }

    companion object {
        private const val TAG = "EventRecorder"
    }

    /**
     * Contract for stores used by record: accepts picks the handler, store gates save, save's
     * false result triggers local persistence, and onReport announces each locally saved event.
     */
    interface EventStore : EventReporter.Callback {
        /**
         * The callback's Boolean decides whether record goes on to call save for this event.
         */
        fun store(event: ReportEvent, callback: (filtered: Boolean) -> Unit)
        fun save(event: ReportEvent, callback: (success: Boolean) -> Unit)
        /**
         * Called once per store each time saveReportEvent writes an event to the database.
         */
        fun onReport(event: ReportEvent)
        /**
         * Only the first store in insertion order that returns true handles the event.
         */
        fun accepts(event: ReportEvent): Boolean
    }

    /**
     * Only desc goes into the payload; the shared fields are passed positionally in the order
     * every event constructor here uses.
     */
    override fun onAppletStartFail(
        appletId: String,
        appletVersion: String,
        versionCode: Int,
        isDebug: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        desc: String,
        timestamp: Long
    ) {
        record(
            AppletStartFailEvent(
                timestamp,
                appletId,
                appletVersion,
                versionCode,
                isDebug,
                frameworkVersion,
                organId,
                apiUrl,
                AppletStartFailEventPayload(desc)
            )
        )
    }

    /**
     * The payload gathers desc, startTime, startType and path in that order, which differs from
     * the parameter order.
     */
    override fun onAppletStart(
        appletId: String,
        appletVersion: String,
        versionCode: Int,
        isDebug: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        startTime: Long,
        desc: String,
        timestamp: Long,
        startType: String,
        path: String
    ) {
        record(
            AppletStartEvent(
                timestamp,
                appletId,
                appletVersion,
                versionCode,
                isDebug,
                frameworkVersion,
                organId,
                apiUrl,
                AppletStartEventPayload(desc, startTime, startType, path)
            )
        )
    }

    /**
     * pageId and pagePath form the payload, and extData is passed alongside it.
     */
    override fun onPageShow(
        appletId: String,
        appletVersion: String,
        versionCode: Int,
        isDebug: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        pageId: String,
        pagePath: String,
        timestamp: Long,
        extData: ExtDataEventInfo
    ) {
        record(
            PageShowEvent(
                timestamp,
                appletId,
                appletVersion,
                versionCode,
                isDebug,
                frameworkVersion,
                organId,
                apiUrl,
                PageShowEventPayload(pageId, pagePath),
                extData
            )
        )
    }

    /**
     * The payload carries the failing url together with desc.
     */
    override fun onAccessException(
        appletId: String,
        appletVersion: String,
        versionCode: Int,
        isDebug: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        url: String,
        desc: String,
        timestamp: Long
    ) {
        record(
            AccessExceptionEvent(
                timestamp,
                appletId,
                appletVersion,
                versionCode,
                isDebug,
                frameworkVersion,
                organId,
                apiUrl,
                AccessExceptionEventPayload(url, desc)
            )
        )
    }

    /**
     * The payload is empty; click details travel only in extData.
     */
    override fun onElementClick(
        appletId: String,
        appletVersion: String,
        versionCode: Int,
        isDebug: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        timestamp: Long,
        extData: ExtDataEventInfo
    ) {
        record(
            ElementClickEvent(
                timestamp,
                appletId,
                appletVersion,
                versionCode,
                isDebug,
                frameworkVersion,
                organId,
                apiUrl,
                EventPayload(),
                extData
            )
        )
    }

    /**
     * Built like onPageShow, with pageId and pagePath in the payload and extData beside it.
     */
    override fun onPageHide(
        appletId: String,
        appletVersion: String,
        versionCode: Int,
        isDebug: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        pageId: String,
        pagePath: String,
        timestamp: Long,
        extData: ExtDataEventInfo
    ) {
        record(
            PageHideEvent(
                timestamp,
                appletId,
                appletVersion,
                versionCode,
                isDebug,
                frameworkVersion,
                organId,
                apiUrl,
                PageHideEventPayload(pageId, pagePath),
                extData
            )
        )
    }

    override fun onEvent(
        appletId: String,
        appletVersion: String,
        versionCode: Int,
        isDebug: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        eventType: String,
        eventName: String,
        timestamp: Long,
        payload: String
    ) {
    }

    override fun onAppletError(
        appletId: String,
        appletVersion: String,
        versionCode: Int,
        isDebug: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        desc: String,
        timestamp: Long
    ) {

    }

    /**
     * source is written to from before record. fillEventInfo then replaces it whenever the applet
     * is found running, so source survives only when no running applet info matches.
     */
    override fun onAppletLaunch(
        appletId: String,
        appletVersion: String,
        versionCode: Int,
        isDebug: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        timestamp: Long,
        extData: ExtDataEventInfo,
        source: Int
    ) {
        record(
            AppletLaunchEvent(
                timestamp,
                appletId,
                appletVersion,
                versionCode,
                isDebug,
                frameworkVersion,
                organId,
                apiUrl,
                EventPayload(),
                extData
            ).apply { this.from = source }
        )
    }

    /**
     * The payload is empty, and extData carries any share details.
     */
    override fun onAppletShare(
        appletId: String,
        appletVersion: String,
        versionCode: Int,
        isDebug: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        timestamp: Long,
        extData: ExtDataEventInfo
    ) {
        record(
            AppletShareEvent(
                timestamp,
                appletId,
                appletVersion,
                versionCode,
                isDebug,
                frameworkVersion,
                organId,
                apiUrl,
                EventPayload(),
                extData
            )
        )
    }

    /**
     * Same from handling as onAppletLaunch: the source value can be overwritten by the running
     * applet's from inside record.
     */
    override fun onAppletShow(
        appletId: String,
        appletVersion: String,
        versionCode: Int,
        isDebug: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        timestamp: Long,
        extData: ExtDataEventInfo,
        source: Int
    ) {
        record(
            AppletShowEvent(
                timestamp,
                appletId,
                appletVersion,
                versionCode,
                isDebug,
                frameworkVersion,
                organId,
                apiUrl,
                EventPayload(),
                extData
            ).apply { this.from = source }
        )
    }

    /**
     * AppletCloseEventPayload takes curDuration before duration, the reverse of the parameter
     * order, so reordering these arguments would swap the two values.
     */
    override fun onAppletClose(
        appletId: String,
        appletVersion: String,
        versionCode: Int,
        isDebug: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        timestamp: Long,
        duration: Long,
        curDuration: Long,
        path: String
    ) {
        record(
            AppletCloseEvent(
                timestamp,
                appletId,
                appletVersion,
                versionCode,
                isDebug,
                frameworkVersion,
                organId,
                apiUrl,
                AppletCloseEventPayload(curDuration, duration, path)
            )
        )
    }

    /**
     * customData is parsed by Gson into a JsonObject before record runs. Malformed JSON makes Gson
     * throw, and then no event is recorded.
     */
    override fun onAppletCustom(
        appletId: String,
        appletVersion: String,
        versionCode: Int,
        isDebug: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        timestamp: Long,
        extData: ExtDataEventInfo,
        customData: String
    ) {
        record(
            AppletCustomEvent(
                timestamp,
                appletId,
                appletVersion,
                versionCode,
                isDebug,
                frameworkVersion,
                organId,
                apiUrl,
                EventPayload(),
                extData,
                gSon.fromJson(customData, JsonObject::class.java)
            )
        )
    }

    /**
     * Uses an empty payload, like the other applet-level events; extData holds any extra detail.
     */
    override fun onAppletHide(
        appletId: String,
        appletVersion: String,
        versionCode: Int,
        isDebug: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        timestamp: Long,
        extData: ExtDataEventInfo
    ) {
        record(
            AppletHideEvent(
                timestamp,
                appletId,
                appletVersion,
                versionCode,
                isDebug,
                frameworkVersion,
                organId,
                apiUrl,
                EventPayload(),
                extData
            )
        )
    }

    /**
     * Supplies lazy with a fresh empty, insertion-ordered mutable set; it is invoked once when
     * callbacks is first read.
     */
    private object CallbackSetFactory : () -> MutableSet<EventStore> {
        override fun invoke(): MutableSet<EventStore> {
            return mutableSetOf()
        }
    }

}
