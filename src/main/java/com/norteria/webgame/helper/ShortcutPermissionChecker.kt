package com.norteria.webgame.helper

import android.app.AppOpsManager
import android.content.Context
import android.net.Uri
import android.os.Binder

/**
 * Reads the "create desktop shortcut" permission where the maker's system keeps it readable.
 * Answers ShortcutPermission's PERMISSION_* values; where it cannot be read it answers
 * PERMISSION_UNKNOWN and the caller checks the launcher afterwards.
 */
class ShortcutPermissionChecker {

    companion object {
        private const val MIUI_OP_INSTALL_SHORTCUT = 10017
        private const val OPPO_SETTINGS = "content://settings/secure/launcher_shortcut_permission_settings"

        private val INSTANCE: ShortcutPermissionChecker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ShortcutPermissionChecker() }

        @JvmStatic
        fun getInstance(): ShortcutPermissionChecker = INSTANCE
    }

    fun checkOnEMUI(context: Context): Int = ShortcutPermission.PERMISSION_UNKNOWN

    fun checkOnVIVO(context: Context): Int = ShortcutPermission.PERMISSION_UNKNOWN

    fun checkOnMIUI(context: Context): Int {
        return try {
            val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val method = AppOpsManager::class.java.getDeclaredMethod(
                "checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            when (method.invoke(manager, MIUI_OP_INSTALL_SHORTCUT, Binder.getCallingUid(), context.packageName) as Int) {
                AppOpsManager.MODE_ALLOWED -> ShortcutPermission.PERMISSION_GRANTED
                AppOpsManager.MODE_IGNORED -> ShortcutPermission.PERMISSION_DENIED
                else -> ShortcutPermission.PERMISSION_ASK
            }
        } catch (e: Exception) {
            ShortcutPermission.PERMISSION_UNKNOWN
        }
    }

    fun checkOnOPPO(context: Context): Int {
        return try {
            context.contentResolver.query(Uri.parse(OPPO_SETTINGS), null, null, null, null)?.use { cursor ->
                val key = context.packageName + ", 1"
                while (cursor.moveToNext()) {
                    val value = cursor.getString(cursor.getColumnIndexOrThrow("value")) ?: continue
                    if (value.contains(context.packageName)) {
                        return if (value.contains(key)) ShortcutPermission.PERMISSION_GRANTED
                        else ShortcutPermission.PERMISSION_DENIED
                    }
                }
                ShortcutPermission.PERMISSION_UNKNOWN
            } ?: ShortcutPermission.PERMISSION_UNKNOWN
        } catch (e: Exception) {
            ShortcutPermission.PERMISSION_UNKNOWN
        }
    }
}
