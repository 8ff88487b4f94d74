package com.norteria.webgame.domin

/**
 * Asked to pin the shortcut once the launcher permission allows it.
 */
fun interface ShortcutListener {
    fun createShortcut()
}
