// Stand-in for the runtime's cached report settings: whether to report, how many events and how often, the largest
// message, the event types, and when the settings were cached (JSON in the preferences).
package com.syvonix.lib.applet.modules.report.model

import com.syvonix.lib.applet.modules.common.gSon

class ReportConfigCache(
    val reportable: Boolean,
    val reportCountThreshold: Int,
    val reportInterval: Int,
    val reportMsgSizeThreshold: Int,
    val reportMsgTypes: List<String>,
    val cacheTime: Long
) {
    fun toJson(): String = gSon.toJson(this)

    override fun toString(): String = toJson()

    companion object {
        @JvmStatic
        fun fromJson(json: String?): ReportConfigCache? =
            if (json.isNullOrBlank()) null else try { gSon.fromJson(json, ReportConfigCache::class.java) } catch (e: Exception) { null }
    }
}
