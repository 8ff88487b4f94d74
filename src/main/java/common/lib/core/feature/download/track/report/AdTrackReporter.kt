package common.lib.core.feature.download.track.report

import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import qsch.qtech.sq.analytics.EventTracker

/**
 * Clicks on ads that lead to games, reported like game clicks of the download funnel.
 */
object AdTrackReporter {

    /**
     * Sent at once with the ad's track data; loadSource2Id is the ad's jump link when it opens a
     * game's detail, else null.
     */
    @JvmStatic
    fun reportAdClick(track: TrackData, loadSource2Id: String?, loadSource2Name: String?, gamePackType: String?) {
        EventTracker.trackCustomEvent(
            "new_gameload_game_click",
            track.toGameJson(loadSource2Id, loadSource2Name, gamePackType),
            "新游戏下载安装-游戏点击"
        )
    }
}
