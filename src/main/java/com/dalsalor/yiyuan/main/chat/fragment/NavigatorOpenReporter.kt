/*
 * Records a navigator-open event tagged with the current room id and name from NimManager.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import com.dalsalor.yiyuan.manager.NimManager
import qsch.qtech.sq.analytics.EventTracker

/**
 * 上报导航器开启事件
 *
 * 用于埋点追踪用户点击导航器开启按钮的行为。
 */
internal fun reportNavigatorOpen() {
    EventTracker.trackNavigatorOpen(
        NimManager.getInstance().roomId,
        NimManager.getInstance().roomName
    )
}
