/*
 * Inflates one banner card and binds a banner bean to it. bind wires a click that reports and
 * opens the target through the adapter, posts an impression report, sets the video cover, and
 * loads a blurred strip from the cover image through Glide. currentBean, set by bind, decides
 * whether playVideo and pauseVideo act, so bind must come first. blurTarget and the saved blur
 * defaults let a reused holder drop the previous banner's blur before the new one loads. release
 * stops the video and detaches the card.
 */
package app.core.common.ui.home.recommend.banner

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemRecommendVideoBannerBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import qsch.qtech.qtech.user.StringUtils2
import base.common.module.main.download.tracker.support.trackGameImpression
import base.common.module.main.download.tracker.support.TrackMaps
import app.core.common.ui.home.base.RecommendBannerItem
import app.shared.core.module.tracker.PostTracker
import qsch.qtech.sq.analytics.EventTracker

import blur.lib.core.BlurHelper
import base.common.module.main.download.tracker.support.findTrackValue

/**
 * banner 卡片（图片/视频）的 View 容器
 */
class BannerCardHolder(parent: ViewGroup) :
    RecommendBannerItem {

    /**
     * Inflated without attaching to parent; release later removes the root from whatever parent
     * the caller added it to.
     */
    private val binding: ItemRecommendVideoBannerBinding =
        ItemRecommendVideoBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

    override val view: View
        get() = binding.root

    fun getBinding(): ItemRecommendVideoBannerBinding {
        return binding
    }

    override fun bind(data: RecomTopResult.BannerListBean, recommendListAdapter: RecommendListAdapter, position: Int) {
        // Stored before anything else so that playVideo and pauseVideo act on this banner, even if
        // the later steps return early.
        currentBean = data
        binding.setBannerItem(data)
        binding.gameGroup.setOnClickListener {
            EventTracker.onBannerClick(data)

            // Track data is rebuilt at click time and may be null outside the recommend page;
            // jumpToDetail receives it as is.
            val trackData = buildBannerTrackData(binding.root, data, position)
            recommendListAdapter.jumpToDetail(
                data.linkType,
                data.jumpUrl,
                data.subjectType,
                GrowingData.generateBannerData(data.id.toString(), data.title),
                trackData
            )

            // 上报Banner点击
            if (data.linkType == 2 && StringUtils2.isNotEmpty(data.jumpUrl)) {
                // The extra click report is sent only when linkType is 2 and jumpUrl is non-empty.
                PostTracker.reportClick(data.id, data.gameId.toString())
            }
        }
        // 视频 banner 先设置封面
        currentBean?.apply {
            if (isVideoBanner) {
                binding.videoView.setThumb(versionLimitVideoImg)
            }
        }
        // Posted so the impression is built after the view is attached, since buildBannerTrackData
        // inspects the view's hierarchy; a null track data skips the impression.
        binding.root.post {
            buildBannerTrackData(binding.root, data, position)?.let { trackData ->
                val jumpUrl: String?
                val gamename: String?
                val gameOs: String?
                if (data.linkType == 2) {
                    // Game fields go into the impression only for linkType 2; every other type
                    // reports nulls.
                    jumpUrl = data.jumpUrl
                    gamename = data.gamename
                    gameOs = data.gameOs.toString()
                }else{
                    jumpUrl = null
                    gamename = null
                    gameOs = null
                }
                binding.root.trackGameImpression(trackData,null, jumpUrl , gamename, gameOs)
            }
        }
        // 模糊
        blurTarget?.let { Glide.with(binding.blurView).clear(it) }
        // Cancels the previous banner's pending load and restores the layout's own blur state, so
        // a rebound card never shows an old blur.
        blurTarget = null
        binding.blurLine.visibility = defaultBlurLineVisibility
        binding.blurView.background = defaultBlurBackground
        if (StringUtils2.isNotEmpty(data.versionLimitVideoImg)) {
            // With an empty cover URL no load starts and the defaults set just above stay.
            blurTarget = Glide.with(binding.blurView).asBitmap().load(data.versionLimitVideoImg)
                .into(object : SimpleTarget<Bitmap>(){
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val scaledWidthFactor = 0.24f
                        val scaledHeightFactor = 0.24f
                        val matrix = Matrix()
                        matrix.preScale(scaledWidthFactor, scaledHeightFactor)
                        val targetHeight: Int = binding.blurView.measuredHeight
                        // An unmeasured blurView gives height 0; the load is then dropped and the
                        // defaults remain.
                        if (targetHeight == 0) return
                        // Takes the bottom targetHeight rows at full width and scales them by
                        // 0.24. Example: a 1000x600 cover with a 200 px blurView crops rows
                        // 400–599 and yields a 240x48 bitmap.
                        val bitmap = Bitmap.createBitmap(
                            resource,
                            0,
                            resource.height - targetHeight,
                            resource.width,
                            targetHeight,
                            matrix,
                            false
                        )
                        bitmap.config = Bitmap.Config.ARGB_8888
                        // The scaled copy is blurred in place and only then shown, together with
                        // the blur line.
                        BlurHelper.getInstance().blur(bitmap, 12)
                        binding.blurLine.visibility = View.VISIBLE
                        binding.blurView.background =
                            BitmapDrawable(BTApp.getInstances().resources, bitmap)
                    }
                })
        }
    }

    @JvmField
    var currentBean: RecomTopResult.BannerListBean? = null

    /**
     * Read once at construction. Initializers run in declaration order, so binding is already set
     * here.
     */
    private val defaultBlurBackground = binding.blurView.background

    private val defaultBlurLineVisibility = binding.blurLine.visibility

    /**
     * Holds the current Glide target so the next bind can clear it.
     */
    private var blurTarget: SimpleTarget<Bitmap>? = null

    fun playVideo() {
        // 只有 bind 之后才能播放
        currentBean?.let {
            // Skips setVideoUrl while playing, so repeated calls don't restart the video.
            if (it.isVideoBanner && !binding.videoView.isPlaying()) {
                binding.videoView.setVideoUrl(it.versionLimitVideo)
            }
        }
    }

    fun pauseVideo() {
        // Does nothing before bind or for image banners.
        if (currentBean?.isVideoBanner == true){
            binding.videoView.pause()
        }
    }

    override fun release() {
        // 释放视频
        binding.videoView.release()
        // 从父布局中移除
        binding.root.parent?.let {
            if (it is ViewGroup) {
                it.removeView(binding.root)
            }
        }
    }

    /**
     * 构建Banner埋点数据（只在推荐页Banner上报）
     */
    fun buildBannerTrackData(
        view: View,
        bean: RecomTopResult.BannerListBean,
        position: Int
    ): TrackData? {
        val sourceName =
            view.findTrackValue("load_source_1_name") as String?
        val sourceId =
            view.findTrackValue("load_source_1_id") as String?
        return if (TrackMaps.getRootViewClass(view) == RecommendFragment::class.java) {
            TrackData.newBannerTrackBuilder().build().apply {
                withName(bean.title)
                withId(bean.id.toString())
                withIndex(position)
                withTabTitle(sourceName)
                withTabId(sourceId)
            }
        } else {
            null
        }
    }
}
