package com.norteria.webgame.util

import android.app.Activity
import android.content.Intent

/**
 * Brings the host app to the front with the page a game asked for.
 */
object HostAppUtils {

    const val EXTRA_JUMP_PARAMS = "h5JumpParams"

    fun openApp(activity: Activity, params: String?) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra(EXTRA_JUMP_PARAMS, params ?: "")
        activity.startActivity(intent)
    }
}
