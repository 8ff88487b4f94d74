/*
 * Keyboard-shown callback that clears the emoji flag, enables sending and makes the input visible,
 * the opposite of DisableInputOnNoPanel for both sending and visibility.
 */
package com.dalsalor.yiyuan.main.chat.model

import kotlin.jvm.internal.Lambda

class EnableInputOnKeyboard(private val owner: ChartInputModel) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        ChartInputModel.setEmojiShowing(owner, false)
        ChartInputModel.setSendEnabled(owner, true)
        ChartInputModel.getChatRoomViewModel(owner).inputVisible.set(true)
    }
}
