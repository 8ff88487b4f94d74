package com.norteria.webgame.helper

import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Build

/**
 * Looks the launcher's pinned shortcuts up.
 */
class ShortcutCore {

    companion object {
        val INSTANCE: ShortcutCore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ShortcutCore() }
    }

    /**
     * True when a pinned shortcut with this id is on the launcher.
     */
    fun fetchExitShortcut(context: Context, shortcutId: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return false
        val manager = context.getSystemService(ShortcutManager::class.java) ?: return false
        return manager.pinnedShortcuts.any { it.id == shortcutId }
    }
}
