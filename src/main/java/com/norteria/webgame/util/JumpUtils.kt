package com.norteria.webgame.util

import android.app.Activity
import android.content.Intent
import com.norteria.webgame.AppCallBackInterface
import com.norteria.webgame.domin.ServiceListener

/**
 * Starts the web game screens and keeps what joins them to the host: the host's ServiceListener
 * and the callback the open game screen registers.
 */
class JumpUtils {

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TOKEN = "token"
        const val EXTRA_GAME_ID = "h5GameGameId"
        const val EXTRA_GAME_NAME = "h5gameName"
        const val EXTRA_GAME_ICON = "h5gameIcon"
        const val EXTRA_ORIENTATION = "orientation"

        private val INSTANCE: JumpUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { JumpUtils() }

        @JvmStatic
        fun getInstance(): JumpUtils = INSTANCE
    }

    var callBack: AppCallBackInterface? = null

    var serviceListener: ServiceListener? = null

    fun jumpToWebGameActivity(
        activity: Activity?,
        url: String,
        orientation: Int,
        token: String,
        gameId: Int,
        gameName: String?,
        gameIcon: String?,
        activityClass: Class<*>,
        listener: ServiceListener?
    ) {
        activity ?: return
        serviceListener = listener
        WebConstants.appToken = token
        val intent = Intent(activity, activityClass)
            .putExtra(EXTRA_URL, url)
            .putExtra(EXTRA_TOKEN, token)
            .putExtra(EXTRA_GAME_ID, gameId)
            .putExtra(EXTRA_GAME_NAME, gameName)
            .putExtra(EXTRA_GAME_ICON, gameIcon)
            .putExtra(EXTRA_ORIENTATION, orientation)
        activity.startActivity(intent)
    }
}
