/*
 * Records a navigator jump event with the current NimManager room id and name and the bean's jump
 * URL.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import com.dalsalor.yiyuan.bean.chart.ImGroupBottomNavigatorBean
import com.dalsalor.yiyuan.manager.NimManager
import qsch.qtech.sq.analytics.EventTracker

/**
 * 上报导航器跳转事件
 *
 * 用于埋点追踪用户点击导航器按钮的行为。
 *
 * @param bean 导航器配置信息
 */
internal fun reportNavigatorJump(bean: ImGroupBottomNavigatorBean) {
    EventTracker.trackNavigatorJump(
        NimManager.getInstance().roomId,
        NimManager.getInstance().roomName,
        bean.jumpUrl
    )
}
