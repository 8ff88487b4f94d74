package com.dalsalor.yiyuan.utils.ggsm

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.assist.ExposureBase
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import qsch.qtech.sq.analytics.EventTracker

/**
 * 游戏列表的曝光上报：每个位置的游戏只上报一次，已上报的记在调用方的 exposureMap（位置 → 游戏 id）里，
 * 列表换了游戏的位置会重新上报。
 */
class ExposureUtils private constructor() {

    companion object {
        private val holder: ExposureUtils by lazy { ExposureUtils() }

        @JvmStatic
        fun getInstance(): ExposureUtils = holder
    }

    /** 一条曝光：游戏和它所在页面的标签名、标签 id。 */
    data class ExposureItem(val gameId: Int, val gameName: String, val tabName: String, val tabId: String)

    fun toExposureList(games: List<CategoryGameBean>?, tabName: String, tabId: String): List<ExposureItem> =
        games.orEmpty().map { ExposureItem(it.gameId, it.gameName, tabName, tabId) }

    /** 上报 [list] 里还没上报过的游戏（页面切到可见时调用）。 */
    fun reportVisible(exposureMap: HashMap<Int, Int>, type: Int, list: List<ExposureItem>) {
        list.forEachIndexed { position, item -> report(exposureMap, type, position, item) }
    }

    /** 上报 [recyclerView] 当前可见位置上还没上报过的游戏。 */
    fun reportOnScroll(recyclerView: RecyclerView, exposureMap: HashMap<Int, Int>, base: ExposureBase) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (first < 0 || last < first) {
            return
        }
        val list = base.exposureList
        for (position in first..minOf(last, list.size - 1)) {
            val item = list[position] as? ExposureItem ?: continue
            report(exposureMap, base.type, position, item)
        }
    }

    private fun report(exposureMap: HashMap<Int, Int>, type: Int, position: Int, item: ExposureItem) {
        if (exposureMap[position] == item.gameId) {
            return
        }
        exposureMap[position] = item.gameId
        EventTracker.reportGameExposure(type, position, item.gameId, item.gameName, item.tabName, item.tabId)
    }
}
