package com.norteria.webgame.util

/**
 * Addresses of the web game service. The base is a setting: the system property
 * "webgame.base.url", else the local server at 127.0.0.1 ("appapi.port", default 8917).
 */
object WebApiConstants {

    @JvmStatic
    fun getBaseApi(): String {
        System.getProperty("webgame.base.url")?.let { return if (it.endsWith("/")) it else "$it/" }
        return "http://127.0.0.1:" + System.getProperty("appapi.port", "8917") + "/webgame/"
    }

    /** The page that shows how to allow desktop shortcuts. */
    @JvmStatic
    fun getShortCutGuideApi(): String = getBaseApi() + "shortcut/guide"
}
