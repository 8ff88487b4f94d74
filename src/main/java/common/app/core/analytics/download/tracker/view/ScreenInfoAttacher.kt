package common.app.core.analytics.download.tracker.view

import android.view.View
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import qsch.qtech.sq.analytics.EventTracker

/**
 * 游戏点击埋点：把埋点数据与游戏信息一起上报为游戏点击事件。
 */
object ScreenInfoAttacher {
    @JvmStatic
    fun trackClick(
        view: View,
        track: TrackData,
        globalId: String?,
        loadSource2Id: String?,
        loadSource2Name: String?,
        gamePackType: String?
    ) {
        val json = track.toGameJson(loadSource2Id, loadSource2Name, gamePackType)
        if (globalId != null) json.put("global_id", globalId)
        EventTracker.trackCustomEvent("new_gameload_game_click", json, "新游戏下载安装-游戏点击")
    }
}
