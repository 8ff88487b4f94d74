package com.game.sdk.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.ui.this_.SimpleActivityLifecycleCallbacks
import com.game.sdk.bean.MiniGameInfo
import com.game.sdk.manager.FinAppProcessDataManager
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * Keeps the mini games (applets) the user has open: which one runs in front and what the applet
 * side knows about it. Opening a game starts its applet container (FinAppHomeActivity) in a task of
 * its own (the manifest's affinity); "close" puts that task to the back, so the user is back on the
 * app's screen, and keeps the container; "finish" ends it.
 */
class OpenMiniGameUtils private constructor() {

    companion object {
        private const val TAG = "OpenMiniGameUtils"

        val INSTANCE: OpenMiniGameUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OpenMiniGameUtils() }
    }

    /** appId -> game, in the order the games were opened. */
    private val runningGames = LinkedHashMap<String, MiniGameInfo>()

    /** appId -> the container Activity a game runs in, while it exists. */
    private val containers = HashMap<String, Activity>()
    private var watched: Application? = null

    @Synchronized
    fun openMiniGameWithAppId(activity: Activity, appId: String, gameId: Int, gameName: String?, gameIcon: String?) {
        val info = runningGames[appId] ?: MiniGameInfo(gameId = gameId, gameName = gameName, gameIcon = gameIcon, appId = appId)
        runningGames[appId] = info
        FinAppProcessDataManager.setMiniGameInfo(info)
        FinAppClient.appletApiManager.setCurrentAppletId(appId)
        watchContainers(activity.application)
        Log.i(TAG, "open mini game $appId ($gameName) from ${activity.javaClass.simpleName}")
        activity.startActivity(Intent(activity, FinAppHomeActivity::class.java)
            .putExtra("appId", appId).putExtra("appTitle", gameName).putExtra("isGame", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }

    /** Puts the game to the back; it stays in the running list. */
    @Synchronized
    fun closeMiniGame(appId: String) {
        if (!runningGames.containsKey(appId)) return
        containers[appId]?.moveTaskToBack(true)
        if (FinAppClient.appletApiManager.getCurrentAppletId() == appId) {
            FinAppClient.appletApiManager.setCurrentAppletId(null)
        }
    }

    /** Ends the game. */
    @Synchronized
    fun finishMiniGame(appId: String) {
        runningGames.remove(appId)
        containers.remove(appId)?.finish()
        if (FinAppClient.appletApiManager.getCurrentAppletId() == appId) {
            FinAppClient.appletApiManager.setCurrentAppletId(null)
        }
    }

    @Synchronized
    fun closeAllMiniGame() {
        containers.values.forEach { it.moveTaskToBack(true) }
        FinAppClient.appletApiManager.setCurrentAppletId(null)
    }

    @Synchronized
    fun finishAllMiniGame() {
        runningGames.clear()
        containers.values.toList().forEach { it.finish() }
        containers.clear()
        FinAppClient.appletApiManager.setCurrentAppletId(null)
    }

    /** Follows the containers this app starts, by the appId each one runs. */
    private fun watchContainers(application: Application) {
        if (watched === application) return
        watched = application
        containers.clear()
        application.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                val appId = activity.intent?.getStringExtra("appId")
                if (activity is FinAppHomeActivity && appId != null) synchronized(this@OpenMiniGameUtils) { containers[appId] = activity }
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (activity is FinAppHomeActivity) synchronized(this@OpenMiniGameUtils) { containers.values.remove(activity) }
            }
        })
    }
}
