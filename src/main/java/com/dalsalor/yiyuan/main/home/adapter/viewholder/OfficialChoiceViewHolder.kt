/*
 * Binds an official-choice card that hosts a shared DkPlayerView, a cover image, a label icon and
 * a gradient background tinted with the game's main colour. setData first detaches the player from
 * any earlier parent, because an Android View can have only one parent and addView throws if it
 * already has one. Clicks on the player and on the card both go to handleClick. handleClick
 * navigates only for a callback of type 1, and it reports the click whenever a callback is given.
 * Impression tracking is posted to run later, using track data built from tab values found on the
 * view tree.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import base.common.module.main.download.tracker.support.trackGameImpression
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.databinding.ItemOfficialChoiceCardBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.bumptech.glide.Glide
import com.norteria.webgame.R
import kotlin.math.min
import base.common.module.main.download.tracker.support.findTrackValue
import core.lib.app.feature.home.card.CardReportCallback
import qsch.qtech.qtech.player.callback.Callback
import cloud.talrolor.common.user.ext.ColorUtil2

/**
 * 官方精选卡片 ViewHolder
 * 使用 DkPlayerView 进行视频播放
 */
class OfficialChoiceViewHolder(
    val mBinding: ItemOfficialChoiceCardBinding
) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Tag for the colour-parse error log.
     */
    private val logTag = OfficialChoiceViewHolder::class.java.simpleName
    // DkPlayerView 的容器
    private var dkVideoContainer: FrameLayout = mBinding.flDkVideo

    /**
     * 绑定数据
     *
     * @param recommendResultBean 卡片数据
     * @param dkVideo 视频控件
     * @param listener 卡片点击回调
     */
    fun setData(recommendResultBean: RecommendResultBean, dkVideo: DkPlayerView, listener: CardReportCallback?) {
        // 设置数据
        val singleGameVo = recommendResultBean.singleGameVo
        mBinding.singleGameVo = singleGameVo
        // Detaches the player from the holder that showed it before, so the addView below does not
        // throw.
        dkVideo.parent?.let {
            if (it is ViewGroup) {
                it.removeView(dkVideo)
            }
        }
        // 设置标题
        mBinding.titleText.text = recommendResultBean.title

        // Clears whatever this container held from its last bind before the player is added.
        dkVideoContainer.removeAllViews()
        // 添加DkPlayerView到容器
        dkVideoContainer.addView(dkVideo)
        // 根据是否有 video 字段决定显示封面图还是播放器
        val videoUrl = singleGameVo.video
        // Without a video the player is still added, but its container is hidden and the cover
        // picture is shown instead.
        if (videoUrl.isNullOrEmpty()) {
            // 没有 video，显示封面图
            mBinding.videoCoverView.isVisible = true
            dkVideoContainer.isVisible = false
            Glide.with(mBinding.root.context)
                .load(singleGameVo.videoPicture)
                .into(mBinding.videoCoverView)
        } else {
            // 有 video，显示播放器
            mBinding.videoCoverView.isVisible = false
            dkVideoContainer.isVisible = true
        }

        // 设置图标
        val labelBigIcon = singleGameVo.labelBigIcon
        if (!labelBigIcon.isNullOrEmpty()) {
            mBinding.ivIcon.isVisible = true
            Glide.with(mBinding.root.context)
                .load(singleGameVo.labelBigIcon)
                .into(mBinding.ivIcon)
        } else {
            mBinding.ivIcon.isVisible = false
        }
        // Replaced on each bind, so a player tap reports this card's bean.
        dkVideo.setActionListener(object : Callback {
            override fun onCallback() {
                handleClick(recommendResultBean, listener)
            }
        })
        // 设置点击事件
        mBinding.root.setOnClickListener {
            handleClick(recommendResultBean, listener)
        }

        // 解析颜色，若解析失败使用主色兜底且打印日志
        val colorInt: Int = try {
            // Any exception from parsing, such as a malformed or missing colour string, falls back
            // to appColor after logging.
            Color.parseColor(singleGameVo.mainColour)
        } catch (e: Exception) {
            Log.e(logTag, "error color=" + singleGameVo.mainColour)
            ColorUtil2.getColorValue(R.color.appColor)
        }
        // 使用 GradientDrawable 设置渐变，底部完全不透明，顶部完全透明
        mBinding.viewTopBg.background = createGradientBackground(colorInt)
        mBinding.viewBottomBg.setBackgroundColor(colorInt)

        // Track
        mBinding.root.post {
            // The posted block runs after the current frame.
            val pageInfo = buildTrackData(
                view = mBinding.root,
                title = recommendResultBean.title,
                resultId = recommendResultBean.keyId,
                resultType = recommendResultBean.type
            )
            // The key joins the class name and the adapter position, for example
            // OfficialChoiceViewHolder3, so each position is tracked separately. The position is
            // -1 if the holder is no longer bound.
            val scrollKey = "${OfficialChoiceViewHolder::class.java.simpleName}${bindingAdapterPosition}"
            mBinding.root.trackGameImpression(
                track = pageInfo,
                globalId = scrollKey,
                loadSource2Id = singleGameVo.gameId.toString(),
                loadSource2Name = singleGameVo.gameName,
                gamePackType = singleGameVo.gameOs.toString()
            )
        }
    }

    private fun handleClick(data: RecommendResultBean, trackListener: CardReportCallback?) {
        val item = data.singleGameVo
        // Only a callback of type 1 opens the game page. Other types just report.
        if (trackListener != null && trackListener.type == 1) {
            jumpToGame(
                view = mBinding.root,
                bean = item,
                cardId = data.keyId,
                cardName = data.title,
                resultId = data.type
            )
        }
        // Reported with sourceType 2 and empty text.
        trackListener?.reportCardClick(
            moduleType = data.type,
            keyId = data.keyId,
            title = data.title,
            text = "",
            jumpUrl = data.jumpurl,
            sourceType = 2,
            gameId = item.gameId.toString(),
            gameName = item.gameName
        )
    }

    private fun buildTrackData(
        view: View,
        title: String,
        resultId: Int,
        resultType: Int,
    ): TrackData {
        // Both lookups must yield a String or null; the as String? cast throws on any other type.
        val tabTitle =
            view.findTrackValue("load_source_1_name") as String?
        val index = view.findTrackValue("load_source_1_id") as String?
        val trackData = TrackData.newListTrackBuilder().build()
        trackData.withName(title)
        trackData.withId(resultId.toString())
        trackData.withIndex(0)
        trackData.withType(resultType.toString())
        trackData.withTabTitle(tabTitle)
        trackData.withTabId(index)
        return trackData
    }

    private fun jumpToGame(
        view: View,
        bean: RecommendResultBean.SingleGameVoBean,
        cardId: Int,
        cardName: String,
        resultId: Int
    ) {
        // cardId becomes both the track id and the growing location, while resultId (the card
        // type) becomes the track type and the position.
        val trackData = buildTrackData(
            view = view,
            title = cardName,
            resultId = cardId,
            resultType = resultId
        )
        GameInfoActivity.jump(
            view.context,
            bean.gameId,
            GrowingData.createCardData(
                location = cardId.toString(),
                resultName = cardName,
                position = resultId
            ),
            trackData
        )
    }

    private fun withAlpha(alpha: Float, color: Int): Int {
        // Clamps to 0..255: 0f gives 0, 0.5f gives 127, 1f gives 255.
        val a = min(255, (alpha * 255).toInt().coerceAtLeast(0))
        // Keeps the RGB bits and replaces the alpha byte, so 0xFF336699 with alpha 0 becomes
        // 0x00336699.
        return (a shl 24) or (color and 0x00FFFFFF)
    }

    private fun createGradientBackground(baseColor: Int): Drawable {
        val colors = listOf(
            baseColor,                      // 底部完全不透明
            withAlpha(0f, baseColor)        // 顶部完全透明
        )
        // BOTTOM_TOP puts the first colour at the bottom, so the gradient is opaque below and
        // transparent above.
        return GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors.toIntArray())
    }
}
