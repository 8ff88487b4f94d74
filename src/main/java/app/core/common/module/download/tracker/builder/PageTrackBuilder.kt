package app.core.common.module.download.tracker.builder

import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import qsch.qtech.qtech.user.AppManager

/**
 * 按页面构造埋点数据：一级来源为当前页面（栈顶 Activity），二级来源为构造器的位置类型
 */
open class PageTrackBuilder(private val secondSource: String) {

    fun build(): TrackData {
        val page = AppManager.getTopActivity()?.javaClass?.simpleName ?: ""
        return TrackData.createTrackData(page, secondSource)
    }
}

class TabTrackBuilder : PageTrackBuilder("tab")

class ListTrackBuilder : PageTrackBuilder("list")

class CommunityTrackBuilder : PageTrackBuilder("community")

class H5TrackBuilder : PageTrackBuilder("h5")

class BannerTrackBuilder : PageTrackBuilder("banner")

class DetailTrackBuilder : PageTrackBuilder("detail")

class TeamTrackBuilder : PageTrackBuilder("team")

class SearchTrackBuilder : PageTrackBuilder("search")

class AutoDownloadTrackBuilder : PageTrackBuilder("auto_download")
