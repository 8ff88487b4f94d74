// Stand-in for the runtime's usage recorder: usage records of opened applets, kept in memory (nothing is reported).
package com.syvonix.lib.applet.report.recorder

class UsageRecorder {
    class Usage(val appId: String, val appVersion: String, val sequence: Int, val page: String, val time: Long)

    val usages: MutableList<Usage> = mutableListOf()

    fun recordUsageEvent(
        appId: String, appVersion: String, sequence: Int, isGrayVersion: Boolean, frameworkVersion: String,
        groupId: String, apiServer: String, timestamp: Long, launchTime: Long, time: Long, page: String
    ) {
        usages.add(Usage(appId, appVersion, sequence, page, time))
    }
}
