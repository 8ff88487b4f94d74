package com.norteria.webgame.util

import android.util.Log

/**
 * Logging of the web game module; on when the system property "webgame.debug" is "true".
 */
object WebLogUtils {

    @JvmStatic
    fun isDebugger(): Boolean = System.getProperty("webgame.debug", "false").toBoolean()

    @JvmStatic
    fun e(tag: String, msg: String?) {
        if (isDebugger()) Log.e(tag, msg ?: "")
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        if (isDebugger()) Log.d(tag, msg ?: "")
    }
}
