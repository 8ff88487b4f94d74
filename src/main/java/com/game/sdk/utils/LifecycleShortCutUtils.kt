package com.game.sdk.utils

import com.game.sdk.helper.shortcut.ShortcutPermission

/**
 * Shortcut events the host process sends to the mini game side; each is named after the
 * ShortcutPermission step it runs. Other method names are not shortcut events and are ignored.
 */
object LifecycleShortCutUtils {

    fun callBack(method: String) {
        when (method) {
            "createShortSuccessTips" -> TaskUtils.post(Runnable { ShortcutPermission.getInstance().createShortSuccessTips() })
            "dismissTipsDialog" -> TaskUtils.post(Runnable { ShortcutPermission.getInstance().dismissTipsDialog() })
            "cancelTipsShortCut" -> ShortcutPermission.getInstance().cancelTipsShortCut()
            "transShowQuickDialogStatus" -> ShortcutPermission.getInstance().transShowQuickDialogStatus()
        }
    }
}
