/*
 * Shows a banner that can play video. bind() stores the bean, fills the binding and adds a click
 * on cardView that logs the event and routes through jumpToDetail. For video banners it also sets
 * the thumbnail, and it posts an impression report. playVideo and pauseVideo read the stored bean,
 * so they do nothing before the first bind and act only on video banners. release frees the player
 * and takes the root out of its parent, so the holder is not meant to be bound again afterwards.
 */
package app.core.common.ui.home.recommend.banner

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemRecommendVideoNewBannerBinding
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
 * 视频banner
 */
@SuppressLint("SetTextI18n")
class VideoBannerHolder(
    parent: ViewGroup,
) : RecommendBannerItem {

    /**
     * The last bound bean. It is kept because playVideo and pauseVideo are called outside bind and
     * need its video fields.
     */
    private var currentBean: BannerListBean? = null

    val binding: ItemRecommendVideoNewBannerBinding =
        ItemRecommendVideoNewBannerBinding.inflate(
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
        currentBean = data
        binding.setBannerItem(data)

        GameSuffixBindings.hideGameSuffix(binding.gameNameSuffixText, data.gameNameSuffix)

        // Banner区域
        binding.cardView.setOnClickListener {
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

        // Only the thumbnail is set during bind. Playback waits for playVideo.
        currentBean?.apply {
            if (isVideoBanner)
                binding.videoView.setThumb(versionLimitVideoImg)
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
     * Skips setVideoUrl while the player reports that it is playing, so repeated calls do not
     * reload the same video.
     */
    fun playVideo() {
        currentBean?.apply {
            if (isVideoBanner && !binding.videoView.isPlaying())
                binding.videoView.setVideoUrl(versionLimitVideo)
        }
    }

    /**
     * Pauses only for video banners. Nothing happens when no bean has been bound.
     */
    fun pauseVideo() {
        currentBean?.apply {
            if (isVideoBanner) binding.videoView.pause()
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
        // Track data is built only when the root view's class is RecommendFragment. Otherwise it
        // is null, and clicks then pass null while no impression is sent.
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

    override fun release() {
        // The player is released before the view is detached.
        binding.videoView.release()

        // Removes the root from its current parent, if it has one, once the player has been
        // released.
        binding.root.parent?.takeIf { it is ViewGroup }?.also {
            (it as ViewGroup).removeView(binding.root)
        }
    }
}
