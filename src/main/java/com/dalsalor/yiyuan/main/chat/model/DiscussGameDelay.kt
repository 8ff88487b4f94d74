/*
 * Suspends the calling coroutine for 300 ms, then switches the panel helper to keyboard state.
 */
package com.dalsalor.yiyuan.main.chat.model

import kotlinx.coroutines.delay

suspend fun ChartInputModel.showPanelAfterDelay() {
    delay(300).run {
        //延迟后再切换面板状态
        panelSwitchHelper.toKeyboardState()
    }
}
