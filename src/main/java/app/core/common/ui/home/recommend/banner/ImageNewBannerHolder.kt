/*
 * Shows the newer image banner layout in the recommend list. bind() fills the binding, passes the
 * suffix view and value to GameSuffixBindings.hideGameSuffix, and puts the click on contentLayout
 * rather than the root. The click logs the event, builds track data and routes through the
 * adapter's jumpToDetail. An impression report is posted to run after bind. Track data exists only
 * when the root view's class is RecommendFragment; otherwise clicks pass null and no impression is
 * reported.
 */
package app.core.common.ui.home.recommend.banner

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemRecommendImageNewBannerBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import base.common.module.main.download.tracker.support.trackGameImpression
import app.core.common.ui.home.base.RecommendBannerItem
import app.common.base.binding.GameSuffixBindings
import base.common.module.main.download.tracker.support.TrackMaps
import base.common.module.main.download.tracker.support.findTrackValue
import qsch.qtech.sq.analytics.EventTracker

/**
 * Banner类型holder
 */
@SuppressLint("SetTextI18n")
class ImageNewBannerHolder(
    parent: ViewGroup,
) : RecommendBannerItem {

    /**
     * Inflated with the parent's layout params but not attached to it.
     */
    val binding: ItemRecommendImageNewBannerBinding =
        ItemRecommendImageNewBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

    override val view: View
        get() = binding.root

    override fun bind(
        data: BannerListBean,
        recommendListAdapter: RecommendListAdapter,
        position: Int
    ) {
        binding.setBanner(data)

        GameSuffixBindings.hideGameSuffix(binding.gameNameSuffixView, data.gameNameSuffix)

        // Banner区域
        binding.contentLayout.setOnClickListener {
            EventTracker.trackNewBannerClick(data)

            //点击 -- 埋点上报统计
            val trackData = buildTrackData(binding.root, data, position)

            recommendListAdapter.jumpToDetail(
                data.linkType,
                data.jumpUrl,
                data.subjectType,
                GrowingData.generateBannerData(
                    data.id.toString(),
                    data.title
                ),
                trackData
            )
        }

        //曝光统计
        binding.root.post {
            // Posted so the hierarchy lookups in buildTrackData run after bind has returned.
            val trackData = buildTrackData(binding.root, data, position)
            trackData?.also {
                val jumpUrl: String?
                val gameName: String?
                val gameOs: String?
                if (data.linkType == 2) {
                    jumpUrl = data.jumpUrl
                    gameName = data.gamename
                    gameOs = data.gameOs.toString()
                } else {
                    jumpUrl = null
                    gameName = null
                    gameOs = null
                }
                binding.root.trackGameImpression(trackData, null, jumpUrl, gameName, gameOs)
            }
        }
    }

    /**
     * 构建埋点数据
     */
    private fun buildTrackData(
        itemView: View,
        bean: BannerListBean,
        position: Int
    ): TrackData? {
        val sourceTitle = itemView.findTrackValue("load_source_1_name") as String?
        val sourceId = itemView.findTrackValue("load_source_1_id") as String?
        return if (TrackMaps.getRootViewClass(itemView) == RecommendFragment::class.java) {
            TrackData.newBannerTrackBuilder().build()
                .apply {
                    withName(bean.title)
                    withId(bean.id.toString())
                    withIndex(position)
                    withTabTitle(sourceTitle)
                    withTabId(sourceId)
                }
        } else {
            null
        }
    }

    /**
     * Holds no resources beyond the binding, so there is nothing to release.
     */
    override fun release() {
        // no codes
    }
}
