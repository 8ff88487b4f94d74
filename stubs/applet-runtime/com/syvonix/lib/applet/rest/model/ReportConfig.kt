// Stand-in for the store's report settings as it answers them (interval in seconds, size in KB).
package com.syvonix.lib.applet.rest.model

class ReportConfig(
    val reportable: Boolean? = null,
    val reportCountThreshold: Number? = null,
    val reportInterval: Number? = null,
    val reportMsgSizeThreshold: Number? = null,
    val reportMsgTypes: List<String>? = null
) {
    override fun toString(): String = "ReportConfig($reportable, $reportCountThreshold, $reportInterval, $reportMsgSizeThreshold, $reportMsgTypes)"
}
