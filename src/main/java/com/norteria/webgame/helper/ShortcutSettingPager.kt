package com.norteria.webgame.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the system page where the user allows desktop shortcuts for this app.
 */
class ShortcutSettingPager {

    companion object {
        private val INSTANCE: ShortcutSettingPager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ShortcutSettingPager() }

        @JvmStatic
        fun getInstance(): ShortcutSettingPager = INSTANCE
    }

    fun jumper(context: Context?) {
        context ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
