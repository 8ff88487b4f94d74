/*
 * Holds one pending app id and later opens it as a mini game on the top activity; updateAppId
 * ignores empty ids, so an earlier id is kept.
 */
package app.base.core.minigame

import android.app.Activity
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.StringUtils2

/**
 * Keeps an app id and opens it later on the top activity.
 */
object PendingAppId {

    @JvmField
    var appId = ""

    fun updateAppId(appId:String) {
        if (StringUtils2.isEmpty(appId)) {
            return
        }
        this.appId = appId
    }

    fun flushPendingAppId() {
        if (StringUtils2.isEmpty(appId)) {
            return
        }

        val topActivity: Activity? = AppManager.getTopActivity()
        topActivity?.let {
            MiniGameManager.getInstance().openMiniGame(it, appId)
        }

        // The id is cleared even when there is no top activity, so it is dropped rather than
        // retried.
        this.appId = ""
    }

}
