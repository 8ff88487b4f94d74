package com.game.sdk.utils

import android.app.Activity
import android.util.Log
import com.game.sdk.bean.MiniGameInfo
import com.game.sdk.manager.FinAppProcessDataManager
import com.syvonix.lib.applet.client.FinAppClient

/**
 * Keeps the mini games (applets) the user has open: which one runs in front and what the applet
 * side knows about it. "close" puts a game to the back but keeps it; "finish" ends it.
 *
 * The applet container that draws a mini game belongs to the applet SDK, which this build does not
 * include; opening a game here records it as running and makes it the current applet.
 */
class OpenMiniGameUtils private constructor() {

    companion object {
        private const val TAG = "OpenMiniGameUtils"

        val INSTANCE: OpenMiniGameUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OpenMiniGameUtils() }
    }

    /** appId -> game, in the order the games were opened. */
    private val runningGames = LinkedHashMap<String, MiniGameInfo>()

    @Synchronized
    fun openMiniGameWithAppId(activity: Activity, appId: String, gameId: Int, gameName: String?, gameIcon: String?) {
        val info = runningGames[appId] ?: MiniGameInfo(gameId = gameId, gameName = gameName, gameIcon = gameIcon, appId = appId)
        runningGames[appId] = info
        FinAppProcessDataManager.setMiniGameInfo(info)
        FinAppClient.appletApiManager.setCurrentAppletId(appId)
        Log.i(TAG, "open mini game $appId ($gameName) from ${activity.javaClass.simpleName}")
    }

    /** Puts the game to the back; it stays in the running list. */
    @Synchronized
    fun closeMiniGame(appId: String) {
        if (!runningGames.containsKey(appId)) return
        if (FinAppClient.appletApiManager.getCurrentAppletId() == appId) {
            FinAppClient.appletApiManager.setCurrentAppletId(null)
        }
    }

    /** Ends the game. */
    @Synchronized
    fun finishMiniGame(appId: String) {
        runningGames.remove(appId)
        if (FinAppClient.appletApiManager.getCurrentAppletId() == appId) {
            FinAppClient.appletApiManager.setCurrentAppletId(null)
        }
    }

    @Synchronized
    fun closeAllMiniGame() {
        FinAppClient.appletApiManager.setCurrentAppletId(null)
    }

    @Synchronized
    fun finishAllMiniGame() {
        runningGames.clear()
        FinAppClient.appletApiManager.setCurrentAppletId(null)
    }
}
