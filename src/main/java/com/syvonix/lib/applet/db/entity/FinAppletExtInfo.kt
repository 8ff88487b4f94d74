/*
 * Holds an applet id together with a debug flag; only enableDebug can change after construction.
 */
package com.syvonix.lib.applet.db.entity

data class FinAppletExtInfo(
        val id: String,
        var enableDebug: Boolean
)
