/*
 * Sends a group-entry tracking event with the room id and name (a null name becomes empty), the
 * mute flag, NimManager's persistence flag and the fragment's enter mode as a name.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.PreEnterRoomInfo
import com.dalsalor.yiyuan.manager.NimManager
import qsch.qtech.sq.analytics.EventTracker

/**
 * 上报进入群聊事件
 *
 * 用于埋点追踪用户进群行为。
 *
 * @param group 群信息
 * @param fragment 承载此 Fragment 的 ChatRoomFragment，用于获取 enterModel
 */
internal fun reportGroupEnter(group: EnterChartBean.DataList, fragment: ChatRoomFragment) {
    val roomId = group.roomId
    val roomName = group.roomName ?: ""
    val persistent = NimManager.getInstance().isPersistent
    EventTracker.trackGroupEnter(
        roomId,
        roomName,
        group.mute,
        persistent,
        PreEnterRoomInfo.getPostEnterTypeName(fragment.enterModel)
    )
}
