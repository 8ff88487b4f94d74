/*
 * Reports game exposure events with ID "new_gameload_game_view", built from TrackData.toGameJson,
 * in two ways. The view variants register an impression mark with GrowingIO so the SDK fires the
 * event later when the view is shown enough. reportGameImpression sends the event at once through
 * EventTracker.
 */
package base.common.module.main.download.tracker.support

import android.view.View
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.collection.ImpressionMark
import qsch.qtech.sq.analytics.EventTracker

// View扩展函数：游戏曝光埋点
fun View.trackGameImpression(
    track: TrackData,
    globalId: String?,
    loadSource2Id: String?,
    loadSource2Name: String?,
    gamePackType: String?
) {
    // The payload is built now, at registration time, so later changes to track are not reflected
    // in the marked impression.
    val json = track.toGameJson(loadSource2Id, loadSource2Name, gamePackType)

    AbstractGrowingIO.getInstance().markViewImpression(
        ImpressionMark(this, "new_gameload_game_view")  // 埋点事件ID
            .setGlobalId(globalId)                      // 全局唯一标识
            .setVisibleScale(0.9f)                      // 可见比例（90%可见时触发）
            .setDelayTimeMills(500L)                    // 延迟触发500毫秒
            .setVariable(json)                         // 自定义埋点数据
    )
}

// 扩展函数：添加屏幕信息
fun TrackData.attachScreenInfo(): TrackData {
    // The receiver is mutated and returned, which allows chaining. With no current template, both
    // tab fields become null.
    firstHomeTabId = TrackStackHelper.currentTemplate?.id?.toString()
    firstHomeTabName = TrackStackHelper.currentTemplate?.name
    return this
}

// View扩展函数：游戏曝光埋点（带索引版）
fun View.trackGameImpressionAt(
    track: TrackData,
    globalId: String?,
    index: Int,
    loadSource2Name: String?,
    gamePackType: String?
) {
    // The list index stands in as load_source_2_id, so an item at index 3 is reported with ID "3".
    trackGameImpression(
        track,
        globalId,
        index.toString(),
        loadSource2Name,
        gamePackType
    )
}

// 独立函数：游戏曝光埋点（直接发送事件）
fun reportGameImpression(
    track: TrackData,
    loadSource2Id: String?,
    loadSource2Name: String?,
    gamePackType: String?
) {
    // Unlike the view variants, this fires immediately, with no visibility or delay check.
    EventTracker.trackCustomEvent(
        "new_gameload_game_view",
        track.toGameJson(loadSource2Id, loadSource2Name, gamePackType),
        "新游戏下载安装-游戏曝光"
    )
}
