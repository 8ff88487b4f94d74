/*
 * Binds one recommended-game card in a list: a title, a background drawable, an optional dashed
 * divider, an optional header image or video, and a game row handled by CardGameHolder. bind runs
 * the margin, background, divider, title and media steps, hands the data to the game helper for
 * content and clicks, and then records an impression. The media container holds at most one child,
 * an ImageView or a DkPlayerView, because each media bind empties it first. updateMediaPlayback
 * relies on this and inspects only child 0. Pixel margins are computed once per holder from the
 * root's context.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import base.common.module.main.download.tracker.support.trackGameImpression
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListGameBinding
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListTitleBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.welvezo.youxiaofugdtyz01.R

import base.common.module.main.download.tracker.support.findTrackValue
import qsch.qtech.qtech.for_.tch.recommend.CardGameHolder
import core.lib.app.feature.home.card.CardReportCallback
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.StringUtils2

class RecommendGameListTitleViewHolder(val binding: ItemRecommendGameListTitleBinding, val gioListener: CardReportCallback): RecyclerView.ViewHolder(binding.root) {

    /**
     * Both sizes are -1, which is MATCH_PARENT. Both media views share this object so that either
     * one fills the container.
     */
    val fullLayoutParams = FrameLayout.LayoutParams(-1, -1)

    val smallMargin = DensityUtils.dp2px(binding.root.context, 10)
    val largeMargin = DensityUtils.dp2px(binding.root.context, 16)

    /**
     * The helper is created on first access, which is bindMargins during the first bind. The
     * bindingAdapterPosition it receives is read at that moment and is not read again on later
     * rebinds of this holder.
     */
    internal val gameDataHelper by lazy { CardGameHolder(ItemRecommendGameListGameBinding.bind(binding.layoutContentGame), gioListener, bindingAdapterPosition) }

    fun bind(data: RecommendResultBean.CardGameListBean) {
        bindMargins(data)
        bindTopMargin(data)
        bindBackground(data)
        bindDashLine(data)
        bindTitle(data)
        bindMedia(data)
        gameDataHelper.bind(data)
        gameDataHelper.bindClick(binding.layoutContent, data)

        // The impression index is this holder's position at bind time.
        val trackData = buildTrackData(binding.root, data, position)
        binding.root.trackGameImpression(trackData,
            null,
            data.gameId.toString(),
            data.gameName,
            data.gameOs
        )
    }

    fun bindMedia(bean: RecommendResultBean.CardGameListBean) {
        // This must run first so that a recycled holder drops the previous card's media. If
        // neither branch below matches, the container stays GONE.
        resetMediaContainer()

        when {
            // A media type of 1 with a header image adds an image, and 2 with a video URL adds a
            // player. Any other type, or an empty URL, shows no media.
            bean.cardMediaType == 1 && StringUtils2.isNotEmpty(bean.headerImg) -> {
                binding.mediaContainer.visibility = View.VISIBLE
                addImageMedia(bean)
            }
            bean.cardMediaType == 2 && StringUtils2.isNotEmpty(bean.video) -> {
                binding.mediaContainer.visibility = View.VISIBLE
                addVideoMedia(bean)
            }
        }
    }

    /**
     * 添加图片
     */
    fun addImageMedia(bean: RecommendResultBean.CardGameListBean) {
        val imgView = ImageView(binding.root.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        Glide.with(itemView.context)
            .load(bean.headerImg)
            .placeholder(R.drawable.ic_loading)
            .transition(DrawableTransitionOptions().crossFade())
            .into(imgView)

        binding.mediaContainer.addView(imgView, fullLayoutParams)
    }

    /**
     * 添加视频
     */
    fun addVideoMedia(bean: RecommendResultBean.CardGameListBean) {
        val context = binding.root.context
        val videoView = DkPlayerView(context).apply {
            setThumbView(bean.videoPicture)
            setUpAndPlay(bean.video, false)
        }

        binding.mediaContainer.addView(videoView, fullLayoutParams)
    }

    /**
     * Reads the view's top y with getLocationOnScreen. When scrolling down, the result is true if
     * the bottom is at or above screenHeight / 2 * 3, using integer division: 2001 px gives 1000 *
     * 3 = 3000. Otherwise it is true only when the top y is at least twice the screen height, for
     * example minY >= 4002.
     */
    fun isInScreenRange(view: View, screenHeight: Int, downScroll: Boolean): Boolean {
        // 向下滚动时判断底部是否不超过 1.5 倍屏高，否则判断顶部是否不低于 2 倍屏高
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val minY = location[1]
        val maxY = location[1] + view.height

        return if (downScroll) {
            maxY <= (screenHeight / 2 * 3)
        } else {
            (minY >= screenHeight * 2)
        }
    }

    fun updateMediaPlayback(screenHeight: Int, downScroll: Boolean) {
        // Does nothing unless the single media child is a video player.
        val videoView = binding.mediaContainer.getChildAt(0) as? DkPlayerView ?: return

        if (isInScreenRange(videoView, screenHeight, downScroll)) {
            // 在屏幕范围内
            videoView.togglePlayPause()
        } else {
            // Out of range, playback resumes only while the player shows no network warning.
            if (!videoView.isNetWarningShowing()) {
                videoView.resumePlayback()
            }
        }
    }

    fun bindDashLine(bean: RecommendResultBean.CardGameListBean) {
        binding.flDash.visibility = if (bean.drawInfo.needDash) View.VISIBLE else View.GONE
    }

    fun bindBackground(bean: RecommendResultBean.CardGameListBean) {
        // needBottom chooses between the two white drawables. The same flag also picks the larger
        // bottom margin in bindMargins.
        val bgRes = if (bean.drawInfo.needBottom) {
            R.drawable.bg_white_r14
        } else {
            R.drawable.bg_top_white_r14
        }
        binding.layoutContent.setBackgroundResource(bgRes)
    }

    fun bindTopMargin(bean: RecommendResultBean.CardGameListBean) {
        val drawInfo = bean.drawInfo
        // A gap is used only when there is a title and the card has media. For example, a titled
        // card with an image gets 10 dp in px, and a blank title gets 0.
        val topMargin = if (bean.cardName.isNotBlank() && drawInfo.hasVideoOrImg) {
            smallMargin
        } else 0
        // The params are changed and then reassigned so that the view picks up the new margin.
        val params = binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = topMargin
        binding.mediaContainer.layoutParams = params
    }

    fun resetMediaContainer() {
        // 释放已有视频资源（如果有）
        (binding.mediaContainer.getChildAt(0) as? DkPlayerView)?.clearViews()
        // 清除所有子 View
        binding.mediaContainer.removeAllViews()
        // 默认隐藏
        binding.mediaContainer.visibility = View.GONE
    }

    fun buildTrackData(view: View, bean: RecommendResultBean.CardGameListBean, index: Int): TrackData {
        // The tab name and id are looked up from the view by key. A missing or non-String value
        // becomes an empty string.
        val parentTabTitle = view.findTrackValue("load_source_1_name") as? String ?: ""
        val parentTabId = view.findTrackValue("load_source_1_id") as? String ?: ""
        return TrackData.newListTrackBuilder().build().apply {
            withName(bean.cardName)
            withId(bean.cardId.toString())
            withIndex(index)
            withType(bean.cardType.toString())
            withTabTitle(parentTabTitle)
            withTabId(parentTabId)
        }
    }

    fun bindMargins(bean: RecommendResultBean.CardGameListBean) {
        // 确定游戏区域顶部 margin
        val cardTopMargin = when {
            bean.drawInfo.hasVideoOrImg -> largeMargin
            StringUtils2.isNotEmpty(bean.cardName) -> 0
            else -> largeMargin
        }
        // 确定底部 margin
        val cardBottomMargin = if (bean.drawInfo.needBottom) largeMargin else smallMargin
        // The first call here is what creates gameDataHelper, so bindMargins must run before
        // anything else touches the helper's position.
        val params = gameDataHelper.getGameCover().layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = cardTopMargin
        params.bottomMargin = cardBottomMargin
        gameDataHelper.getGameCover().layoutParams = params
    }

    fun bindTitle(bean: RecommendResultBean.CardGameListBean) {
        binding.tvTitle.visibility = if (StringUtils2.isNotEmpty(bean.cardName)) View.VISIBLE else View.GONE
        binding.tvTitle.text = bean.cardName
    }
}
