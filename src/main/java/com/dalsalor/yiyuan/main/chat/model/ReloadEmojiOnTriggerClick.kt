/*
 * Click callback that reloads emoji data only when the clicked view is the input bar's emoji
 * layout and the session is authenticated. A null view never matches the id, so it does nothing.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.view.View

import kotlin.jvm.internal.Lambda

import qsch.qtech.qtech.user.SessionUtils

class ReloadEmojiOnTriggerClick(private val owner: ChartInputModel) : Lambda<Unit>(1), (View?) -> Unit {
    override fun invoke(view: View?) {
        if (view?.id == ChartInputModel.getInputBarBinding(owner).emojiLayout.id) {
            if (SessionUtils.isAuthenticated()) {
                ChartInputModel.updateEmojiDataFrom(owner)
            }
        }
    }
}
