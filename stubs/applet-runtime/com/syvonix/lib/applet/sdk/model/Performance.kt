// Stand-in for the runtime's Performance record: one traced step of opening an applet.
package com.syvonix.lib.applet.sdk.model

data class Performance(
    val entryType: String,
    val name: String,
    val path: String? = null,
    val startTime: Long = 0L,
    val packageName: String? = null,
    val packageSize: Long? = null
)
