/*
 * Applies the configured UI orientation to an activity, reading it from the runtime environment
 * when that is initialized and otherwise from the client config.
 */
package com.syvonix.lib.applet.utils

import android.annotation.SuppressLint
import android.app.Activity
import com.syvonix.lib.applet.client.FinAppClient
import sdk.applet.core.runtime.env.FinAppEnv

object OrientationUtil {

    @SuppressLint("WrongConstant")
    fun configOrientation(activity: Activity) {
        // -3 means no orientation is configured
        val orientation: Int = if (FinAppEnv.INSTANCE.isInitialized()) {
            FinAppEnv.INSTANCE.finAppConfig.uiConfig.commonUISupportOrientation
        } else {
            FinAppClient.finAppConfig?.uiConfig?.commonUISupportOrientation
                    ?: -3
        }
        // When no value is configured, the activity keeps its current requested orientation.
        if (orientation != -3) {
            activity.requestedOrientation = orientation
        }
    }
}
