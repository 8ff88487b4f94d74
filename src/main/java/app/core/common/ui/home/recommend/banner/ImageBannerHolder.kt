/*
 * Shows an image banner in the recommend list. bind() sets the binding data and adds a root click
 * that logs the event and routes through the adapter's jumpToDetail. It also posts an impression
 * report and, when versionLimitImage is present, loads a blurred strip cut from that image. Track
 * data is only built when the root view's class is RecommendFragment. Elsewhere, clicks pass null
 * track data and no impression is sent. The Glide target is held in a field, so each rebind clears
 * the previous load before starting a new one.
 */
package app.core.common.ui.home.recommend.banner

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemRecommendImageBannerBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import qsch.qtech.qtech.user.StringUtils2
import base.common.module.main.download.tracker.support.trackGameImpression
import app.core.common.ui.home.base.RecommendBannerItem
import app.shared.core.module.tracker.PostTracker
import base.common.module.main.download.tracker.support.TrackMaps
import qsch.qtech.sq.analytics.EventTracker
import blur.lib.core.BlurHelper
import base.common.module.main.download.tracker.support.findTrackValue

/**
 * Banner类型holder
 */
@SuppressLint("SetTextI18n")
class ImageBannerHolder(
    parent: ViewGroup,
) : RecommendBannerItem {

    /**
     * Inflated against parent for layout params only. It is not attached here, because the caller
     * places view.
     */
    val binding: ItemRecommendImageBannerBinding =
        ItemRecommendImageBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

    override val view: View
        get() = binding.root

    /**
     * Captured at construction so every bind can restore the default look. Without this, a reused
     * holder would keep the previous banner's blur until the new one loads.
     */
    private val defaultBlurBackground = binding.viewBlur.background

    private val defaultBlurLineVisibility = binding.viewBlurLine.visibility

    /**
     * The blur load for the current bind, or null when there is none. It is replaced on every
     * bind.
     */
    private var blurTarget: SimpleTarget<Bitmap>? = null

    override fun bind(
        data: BannerListBean,
        recommendListAdapter: RecommendListAdapter,
        position: Int
    ) {
        binding.setItem(data)

        // banner区域
        binding.root.setOnClickListener {
            EventTracker.trackImageBannerClick(data)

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

            // Only link type 2 with a non-empty jumpUrl also sends a click report through
            // PostTracker.
            data.takeIf {
                it.linkType == 2
            }?.let {
                if (StringUtils2.isNotEmpty(it.jumpUrl))
                    PostTracker.reportClick(it.id, it.gameId.toString())
            }
        }

        // 上报曝光事件
        binding.root.post {
            // Deferred with post, so the hierarchy lookups in buildTrackData run after this bind
            // has returned.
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

        // The blurred strip is built only when a version-limit image exists. Otherwise blurView
        // shows its default background.
        Glide.with(binding.bannerImage).clear(blurTarget)
        // The old load is cleared and the default background and line are restored first. This way
        // a late result from the previous banner cannot land on this one.
        blurTarget = null
        binding.viewBlur.background = defaultBlurBackground
        binding.viewBlurLine.visibility = defaultBlurLineVisibility
        if (StringUtils2.isNotEmpty(data.versionLimitImage)) {
            blurTarget = Glide.with(binding.bannerImage)
                .asBitmap()
                .load(data.versionLimitImage)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val matrix = Matrix()
                        // Scales the cropped strip to 24% on both axes. For example, a 1000x200
                        // slice becomes 240x48 before it is blurred.
                        matrix.preScale(0.24f, 0.24f)

                        val blurViewHeight = binding.viewBlur.measuredHeight
                        if (blurViewHeight == 0) {//高度为0时无法截取
                            return
                        }
                        // Takes the bottom blurViewHeight rows at full width. The start row is
                        // image height minus strip height, so a 600-high image with a 150 strip
                        // starts at row 450.
                        val bitmap: Bitmap = Bitmap.createBitmap(
                            resource, 0,
                            resource.height - blurViewHeight,
                            resource.width, blurViewHeight, matrix, false
                        )
                        bitmap.config = Bitmap.Config.ARGB_8888
                        BlurHelper.getInstance()
                            .blur(bitmap, 12)

                        // The line is shown only once a blur has been set. The next bind resets it
                        // to the captured default.
                        binding.viewBlurLine.visibility = View.VISIBLE
                        binding.viewBlur.background =
                            BitmapDrawable(BTApp.getInstances().resources, bitmap)
                    }
                })
        }
    }

    /**
     * 构建埋点数据
     */
    private fun buildTrackData(itemView: View, bean: BannerListBean, position: Int): TrackData? {
        // Reads the tab name and id through findTrackValue on the view. build() runs before apply,
        // so the with* calls fill in the built TrackData.
        val sourceTitle =
            itemView.findTrackValue("load_source_1_name") as String?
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
     * Nothing is freed here. A pending blur load is only cleared by the next bind.
     */
    override fun release() {
        // no codes
    }
}
