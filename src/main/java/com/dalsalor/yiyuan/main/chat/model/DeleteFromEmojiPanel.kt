/*
 * Handles the emoji panel's delete button by dispatching a synthetic KEYCODE_DEL press to the
 * input field, so the field deletes as on a real key press, then records the click.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.view.KeyEvent

import kotlin.jvm.internal.Lambda

import qsch.qtech.sq.analytics.EventTracker

class DeleteFromEmojiPanel(private val owner: ChartInputModel) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        //模拟删除按钮
        val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        ChartInputModel.getInputBarBinding(owner).etContent.dispatchKeyEvent(event)
        EventTracker.emojiDeleteClick(ChartInputModel.getAccountId(owner), ChartInputModel.getChatType(owner))
    }
}
