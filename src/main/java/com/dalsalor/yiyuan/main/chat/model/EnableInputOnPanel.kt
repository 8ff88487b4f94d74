/*
 * Panel-shown callback that enables sending and makes the input visible for every panel. The emoji
 * flag is set only when the panel is a PanelView with id panel_chart_emoji, so a null or other
 * panel clears it.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.effective.android.panel.view.panel.PanelView

import com.welvezo.youxiaofugdtyz01.R

import kotlin.jvm.internal.Lambda

import com.effective.android.panel.view.panel.IPanelView

class EnableInputOnPanel(private val owner: ChartInputModel) : Lambda<Unit>(1), (IPanelView?) -> Unit {
    override fun invoke(panel: IPanelView?) {
        val showing = panel is PanelView && panel.id == R.id.panel_chart_emoji
        ChartInputModel.setEmojiShowing(owner, showing)
        ChartInputModel.setSendEnabled(owner, true)
        ChartInputModel.getChatRoomViewModel(owner).inputVisible.set(true)
    }
}
