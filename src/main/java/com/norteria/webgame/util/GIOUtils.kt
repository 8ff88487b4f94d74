package com.norteria.webgame.util

import com.growingio.android.sdk.collection.AbstractGrowingIO

/**
 * GrowingIO custom events of the web game shortcut flow, each with the game's id and name.
 */
class GIOUtils {

    companion object {
        private val INSTANCE: GIOUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GIOUtils() }

        @JvmStatic
        fun getInstance(): GIOUtils = INSTANCE
    }

    fun h5game_unopen_popup_view(gameId: Int, gameName: String?) = track("h5game_unopen_popup_view", gameId, gameName)

    fun h5game_unopen_cancel_click(gameId: Int, gameName: String?) = track("h5game_unopen_cancel_click", gameId, gameName)

    fun h5game_unopen_setup_click(gameId: Int, gameName: String?) = track("h5game_unopen_setup_click", gameId, gameName)

    fun h5game_desktop_failpopup_view(gameId: Int, gameName: String?) = track("h5game_desktop_failpopup_view", gameId, gameName)

    fun h5game_desktop_failcancel_click(gameId: Int, gameName: String?) = track("h5game_desktop_failcancel_click", gameId, gameName)

    fun h5game_desktop_addfail_click(gameId: Int, gameName: String?) = track("h5game_desktop_addfail_click", gameId, gameName)

    fun h5game_desktop_results_click(category: String?, gameId: Int, gameName: String?) =
        track("h5game_desktop_results_click", gameId, gameName, mapOf("execType" to (category ?: "")))

    private fun track(event: String, gameId: Int, gameName: String?, extra: Map<String, Any> = emptyMap()) {
        val details = LinkedHashMap<String, Any>()
        details["game_id"] = gameId
        details["game_name"] = gameName ?: ""
        details.putAll(extra)
        AbstractGrowingIO.record("custom:$event", details)
    }
}
