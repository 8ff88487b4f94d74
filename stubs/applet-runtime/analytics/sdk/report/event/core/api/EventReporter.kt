// Stand-in for the runtime's event-report contract: the applet events a reporter hears, the callbacks it hands them to,
// and the stored events per store server.
package analytics.sdk.report.event.core.api

import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.modules.report.model.ExtDataEventInfo

interface EventReporter {
    interface Callback

    fun <T : Callback> addCallback(callback: T)
    fun queryEvents(apiServer: String, limit: Int): List<ReportEvent>?
    fun deleteEvents(apiServer: String, events: List<ReportEvent>)

    fun onAppletStartFail(appletId: String, appletVersion: String, versionCode: Int, isDebug: Boolean, frameworkVersion: String, organId: String, apiUrl: String, desc: String, timestamp: Long)
    fun onAppletStart(appletId: String, appletVersion: String, versionCode: Int, isDebug: Boolean, frameworkVersion: String, organId: String, apiUrl: String, startTime: Long, desc: String, timestamp: Long, startType: String, path: String)
    fun onPageShow(appletId: String, appletVersion: String, versionCode: Int, isDebug: Boolean, frameworkVersion: String, organId: String, apiUrl: String, pageId: String, pagePath: String, timestamp: Long, extData: ExtDataEventInfo)
    fun onAccessException(appletId: String, appletVersion: String, versionCode: Int, isDebug: Boolean, frameworkVersion: String, organId: String, apiUrl: String, url: String, desc: String, timestamp: Long)
    fun onElementClick(appletId: String, appletVersion: String, versionCode: Int, isDebug: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo)
    fun onPageHide(appletId: String, appletVersion: String, versionCode: Int, isDebug: Boolean, frameworkVersion: String, organId: String, apiUrl: String, pageId: String, pagePath: String, timestamp: Long, extData: ExtDataEventInfo)
    fun onEvent(appletId: String, appletVersion: String, versionCode: Int, isDebug: Boolean, frameworkVersion: String, organId: String, apiUrl: String, eventType: String, eventName: String, timestamp: Long, payload: String)
    fun onAppletError(appletId: String, appletVersion: String, versionCode: Int, isDebug: Boolean, frameworkVersion: String, organId: String, apiUrl: String, desc: String, timestamp: Long)
    fun onAppletLaunch(appletId: String, appletVersion: String, versionCode: Int, isDebug: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo, source: Int)
    fun onAppletShare(appletId: String, appletVersion: String, versionCode: Int, isDebug: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo)
    fun onAppletShow(appletId: String, appletVersion: String, versionCode: Int, isDebug: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo, source: Int)
    fun onAppletClose(appletId: String, appletVersion: String, versionCode: Int, isDebug: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, duration: Long, curDuration: Long, path: String)
    fun onAppletCustom(appletId: String, appletVersion: String, versionCode: Int, isDebug: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo, customData: String)
    fun onAppletHide(appletId: String, appletVersion: String, versionCode: Int, isDebug: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo)
}
