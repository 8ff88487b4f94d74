/*
 * Keyboard state callback that refreshes the owner's receiver only when the keyboard becomes
 * visible. Events for a hidden keyboard do nothing.
 */
package com.dalsalor.yiyuan.main.chat.model

import kotlin.jvm.internal.Lambda

class RefreshReceiverOnKeyboardOpen(private val owner: ChartInputModel) : Lambda<Unit>(2),
    Function2<Boolean, Int, Unit> {
    override fun invoke(keyboardShowing: Boolean, keyboardHeight: Int) {
        if (keyboardShowing) {
            ChartInputModel.refreshReceiver(owner)
        }
    }
}
