/*
 * Sets up clicks on a recommended game card using only the first entry of its game image list. On
 * click it reports through the optional callback, sends a single-picture click event and builds
 * tracking data. It then opens the game detail screen. buildTrackData chooses its payload by the
 * fragment class that hosts the view.
 */
package core.lib.app.feature.home.card

import android.view.View
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import org.json.JSONObject
import base.common.module.main.download.tracker.support.TrackMaps
import qsch.qtech.sq.analytics.EventTracker
import base.common.module.main.download.tracker.support.findTrackValue

object GameCardClickHandler {
    fun bindClickListener(
        view: View, bean: RecommendResultBean, reportCallback: CardReportCallback?
    ) {
        val gameImageCardBeans = bean.gameImageCardList
        // With a null or empty list, no click listener is attached, so the view keeps any listener
        // it already had.
        if (gameImageCardBeans == null || gameImageCardBeans.isEmpty()) {
            return
        }
        val gameImageCardBean = gameImageCardBeans[0]
        val gameId = gameImageCardBean.gameId
        val gameName = gameImageCardBean.gameName
        view.setOnClickListener { v ->
            if (reportCallback != null) {
                // The text argument is always empty and the source type is fixed at 2 for this
                // card.
                reportCallback.reportCardClick(
                    bean.type, bean.keyId, bean.title, "",
                    bean.jumpurl, 2, gameId, gameName
                )
            }
            reportSinglePicClick(gameName, gameId, bean)
            val trackData = buildTrackData(view, bean)
            // gameId is parsed with toInt at click time, so an id that is not numeric throws
            // NumberFormatException.
            GameInfoActivity.jump(
                view.context, gameId.toInt(),
                GrowingData.createCardData(
                    bean.keyId.toString(),
                    bean.title,
                    bean.type
                ), trackData
            )
        }
    }

    /**
     * 构建埋点数据（根据不同的 Fragment 创建对应的 TrackData）
     */
    fun buildTrackData(view: View, bean: RecommendResultBean): TrackData? {
        // 获取 loadSource 信息
        val loadSource1Name = view.findTrackValue("load_source_1_name") as String?
        val loadSource1Id = view.findTrackValue("load_source_1_id") as String?

        // 获取 View 所在页面的类
        val rootViewKey = TrackMaps.getRootViewClass(view)
        // The recommend page gets name, id, type and tab fields taken from the load-source values;
        // the choice page gets only index 0; any other host returns null.
        if (rootViewKey == RecommendFragment::class.java) {
            // 推荐页
            return TrackData.newListTrackBuilder().build()
                .apply {
                    withName(bean.title)
                    withId(bean.keyId.toString())
                    withIndex(0)
                    withType(bean.type.toString())
                    withTabTitle(loadSource1Name)
                    withTabId(loadSource1Id)
                }
        } else if (rootViewKey == ChoiceGameFragment::class.java) {
            // 精选游戏页
            return TrackData.newListTrackBuilder().build()
                .apply {
                    withIndex(0)
                }
        }
        return null
    }

    /**
     * 上报全图单游卡片埋点 - 点击数
     */
    private fun reportSinglePicClick(
        gameName: String?,
        gameId: String?,
        bean: RecommendResultBean
    ) {
        // Keys are the card's key id and title plus the game name and id taken from the first
        // image entry.
        val json = JSONObject()
        json.put("card_ID", bean.keyId)
        json.put("card_name", bean.title)
        json.put("game_name", gameName)
        json.put("game_ID", gameId)
        EventTracker.trackEvent(
            "home_cardlist_singlePic_click_count",
            json,
            "首页-卡片列表区-全图单游-点击数"
        )
    }
}
