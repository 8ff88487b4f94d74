package com.dalsalor.yiyuan.main.chat.model

import com.effective.android.panel.view.panel.PanelView

import com.welvezo.youxiaofugdtyz01.R

import kotlin.jvm.internal.Lambda

import qsch.ech.sq.sq.ech.qtech.sq

class InitPanelHelperLambda4(private val owner: ChartInputModel) : Lambda<Unit>(1), (sq?) -> Unit {
    override fun invoke(panel: sq?) {
        // The emoji flag is set only for a PanelView with the emoji panel id. Other panels clear
        // it, while send and input stay enabled.
        val showing = panel is PanelView && panel.id == R.id.panel_chart_emoji
        ChartInputModel.setEmojiShowing(owner, showing)
        ChartInputModel.setSendEnabled(owner, true)
        ChartInputModel.getChatRoomViewModel(owner).inputVisible.set(true)
    }
}
