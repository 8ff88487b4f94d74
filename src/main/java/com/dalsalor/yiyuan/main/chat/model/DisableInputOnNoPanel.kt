/*
 * Callback for when no panel or keyboard is shown: it clears the emoji flag, disables sending and
 * hides the input in the chat room view model.
 */
package com.dalsalor.yiyuan.main.chat.model

import kotlin.jvm.internal.Lambda

class DisableInputOnNoPanel(private val owner: ChartInputModel) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        ChartInputModel.setEmojiShowing(owner, false)
        ChartInputModel.setSendEnabled(owner, false)
        ChartInputModel.getChatRoomViewModel(owner).inputVisible.set(false)

    }
}
