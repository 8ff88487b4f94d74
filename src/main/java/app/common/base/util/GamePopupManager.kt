package app.common.base.util

import android.widget.PopupWindow
import java.lang.ref.WeakReference

/**
 * Keeps the game pop-up shown at the bottom of a group chat, so the chat can close it.
 */
class GamePopupManager private constructor() {
    private var popup: WeakReference<PopupWindow>? = null

    fun show(window: PopupWindow) {
        dismiss()
        popup = WeakReference(window)
    }

    fun dismiss() {
        val window = popup?.get()
        if (window != null && window.isShowing) {
            window.dismiss()
        }
        popup = null
    }

    companion object {
        private val INSTANCE by lazy { GamePopupManager() }

        @JvmStatic
        fun getInstance(): GamePopupManager = INSTANCE
    }
}
