package com.norteria.webgame.helper

import android.content.Context
import android.text.TextUtils

/**
 * Keeps the last user and device JSON the host gave, so the game page still gets them when the
 * host answers nothing.
 */
object UserInfoHelper {

    private const val PREFS = "web_game_user_info"
    private const val KEY_USER = "user"
    private const val KEY_DEVICE = "device"

    fun getAndSaveUerInfo(context: Context, userInfo: String?): String = getAndSave(context, KEY_USER, userInfo)

    fun getAndSaveDevices(context: Context, device: String?): String = getAndSave(context, KEY_DEVICE, device)

    private fun getAndSave(context: Context, key: String, value: String?): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (!TextUtils.isEmpty(value)) {
            prefs.edit().putString(key, value).apply()
            return value!!
        }
        return prefs.getString(key, null) ?: "{}"
    }
}
