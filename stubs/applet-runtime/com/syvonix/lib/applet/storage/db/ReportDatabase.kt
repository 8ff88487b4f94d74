// Stand-in for the runtime's report database: applets used, last starts, privacy settings and the report events per
// store server, kept in memory.
package com.syvonix.lib.applet.storage.db

import android.app.Application
import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.modules.store.FinAppletType
import com.syvonix.lib.applet.rest.model.PrivacySetting

class ReportDatabase private constructor() {

    class Applet(@JvmField val appId: String, @JvmField val type: FinAppletType) {
        @JvmField var numberUsed: Int = 0
        @JvmField var timeLastUsed: Long = 0L
    }

    inner class AppletDao {
        fun getApplet(appId: String, type: FinAppletType): Applet? = applets["$appId/$type"]
        fun update(applet: Applet) { applets["${applet.appId}/${applet.type}"] = applet }
    }

    inner class LastStartDao {
        fun record(applet: Applet, userId: String?) { lastStarts[userId.orEmpty()] = applet.appId }
    }

    inner class PrivacySettingDao {
        fun insert(setting: PrivacySetting) { privacySettings[setting.appId.orEmpty()] = setting }
    }

    /** The report events kept for one store server, in the order they were stored. */
    inner class EventDao(private val apiServer: String) {
        fun insert(event: ReportEvent) { synchronized(events) { events.getOrPut(apiServer) { mutableListOf() }.add(event) } }
        fun getEvents(): List<ReportEvent>? = synchronized(events) { events[apiServer]?.toList() }
        fun delete(list: List<ReportEvent>) { synchronized(events) { events[apiServer]?.removeAll(list) } }
    }

    private val events = HashMap<String, MutableList<ReportEvent>>()
    private val applets = HashMap<String, Applet>()
    private val lastStarts = HashMap<String, String>()
    private val privacySettings = HashMap<String, PrivacySetting>()
    private val appletDao = AppletDao()
    private val lastStartDao = LastStartDao()
    private val privacySettingDao = PrivacySettingDao()

    fun appletDao(): AppletDao = appletDao
    fun forApiServer(apiServer: String): EventDao = EventDao(apiServer)
    fun lastStartDao(): LastStartDao = lastStartDao
    fun privacySettingDao(): PrivacySettingDao = privacySettingDao

    companion object {
        private val instance = ReportDatabase()

        @JvmStatic
        fun getInstance(application: Application): ReportDatabase = instance
    }
}
