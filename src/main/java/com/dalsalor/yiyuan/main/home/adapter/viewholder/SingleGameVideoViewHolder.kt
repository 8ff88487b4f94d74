/*
 * Binds a recommended single-game card that hosts a player view passed in from outside and sends
 * both player actions and card taps to the game detail screen. setSingleGameVideoVHData sets the
 * binding variable and draws the tags. It then moves the player into this card's container,
 * installs the player and click callbacks, and posts an exposure report. jumpToDetail reports the
 * card click, builds track data, launches the detail screen, and then runs the callback stored by
 * setOnJumpCallback. buildTrackData serves both the click path and the exposure path, so both
 * carry the same tracking fields.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import base.common.module.main.download.tracker.support.trackGameImpression
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import base.common.module.main.download.tracker.support.TrackMaps
import base.common.module.main.download.tracker.support.findTrackValue
import core.lib.app.feature.home.card.CardReportCallback
import qsch.qtech.qtech.player.callback.Callback
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameVideoBinding
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 * 单个游戏视频卡片
 * @param mBinding 绑定实例
 */
class SingleGameVideoViewHolder(mBinding: ItemRecommendSingleGameVideoBinding) : RecyclerView.ViewHolder(mBinding.root) {
    /**
     * Readable from outside, but only this holder assigns it, once at construction.
     */
    var binding: ItemRecommendSingleGameVideoBinding = mBinding
        private set

    /**
     * The frame that receives the player view on every bind.
     */
    var videoContainer: FrameLayout = mBinding.videoContainer
        private set

    /**
     * 绑定单个游戏视频数据
     * @param data 推荐结果数据
     * @param dkPlayerView 播放器视图
     * @param listener 监听器
     */
    @SuppressLint("SetTextI18n")
    fun setSingleGameVideoVHData(data: RecommendResultBean, dkPlayerView: DkPlayerView, listener: CardReportCallback) {
        val context = itemView.context
        val singleGameVo = data.singleGameVo
        binding.setRecommend(data)
        // Tags are drawn into orderTag from the game's activity tag list and its choiceness flag.
        NewTagBindingAdapter.Companion.getInstance().addTagViews(
            binding.orderTag,
            data.singleGameVo.activityTagList,
            data.singleGameVo.hasChoicenessGameIcon()
        )

        // 视频容器
        val parent = dkPlayerView.parent
        // A view can have only one parent, and addView throws IllegalStateException if the player
        // still sits in another container, such as a previously bound card, so it is detached
        // first.
        if (parent != null && parent is ViewGroup) {
            parent.removeView(dkPlayerView)
        }
        // Clears any earlier children so that the container holds only the player after this bind.
        videoContainer.removeAllViews()
        videoContainer.addView(dkPlayerView)
        // 播放器回调：类型为 1 时跳转详情
        dkPlayerView.setActionListener(object : Callback {
            override fun onCallback() {
                // A player action opens the detail screen with fromVideo true only when the
                // listener's type is 1; for any other type the action does nothing here.
                if (listener.type == 1) {
                    jumpToDetail(listener, data, singleGameVo, context, true)
                }
            }
        })

        // A tap anywhere on the card opens the detail screen with fromVideo false.
        binding.root.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            jumpToDetail(listener, data, singleGameVo, context, false)
        }

        // 【曝光日志上报】布局完成后上报埋点
        binding.root.post {
            // Posting defers the report to the main thread's queue instead of running it during
            // binding, so the view lookups in buildTrackData run later.
            reportExposure(data, singleGameVo)
        }
    }

    /**
     * 跳转到游戏详情
     * @param listener 监听器
     * @param bean 推荐数据
     * @param singleGameVo 游戏信息
     * @param context 上下文
     * @param fromVideo 是否来自视频
     */
    private fun jumpToDetail(
        listener: CardReportCallback,
        bean: RecommendResultBean,
        singleGameVo: RecommendResultBean.SingleGameVoBean,
        context: Context,
        fromVideo: Boolean
    ) {
        // The two empty strings and the literal 2 are passed as they stand, together with the game
        // id as a string and the game name.
        listener.reportCardClick(
            bean.type, bean.keyId, bean.title, "", "", 2, singleGameVo.gameId.toString(), singleGameVo.gameName
        )
        // Null when the item's root class matches neither known fragment; in that case the detail
        // screen receives null track data.
        val data = buildTrackData(itemView, bean)

        // fromVideo is forwarded into the card data, so the detail screen can tell a player action
        // from a card tap.
        GameInfoActivity.jump(
            context, singleGameVo.gameId, GrowingData.createCardData(bean.keyId.toString(), bean.title, bean.type, fromVideo), data
        )
        // 跳转后回调
        jumpCallback?.invoke()
    }

    /**
     * Set only through setOnJumpCallback; binding does not reset it, so it lasts across rebinds of
     * this holder.
     */
    private var jumpCallback: (() -> Unit)? = null

    /**
     * 构建追踪数据
     * @param view 视图
     * @param bean 推荐数据
     * @return TrackData 追踪数据
     */
    fun buildTrackData(view: View, bean: RecommendResultBean): TrackData? {
        // The cast throws ClassCastException if a found value is non-null but not a String; a null
        // value stays null.
        val tabName = view.findTrackValue("load_source_1_name") as String?
        val tabId = view.findTrackValue("load_source_1_id") as String?

        val rootViewType = TrackMaps.getRootViewClass(view)
        var data: TrackData? = null
        // The root class picks the payload: under RecommendFragment it has name, id, type and tab
        // fields; under ChoiceGameFragment it has only index 0; under any other class the result
        // is null.
        if (rootViewType == RecommendFragment::class.java) {
            data = TrackData.newListTrackBuilder().build()
            data.withName(bean.title)
            data.withId(bean.keyId.toString())
            // The index is fixed at 0 whatever the adapter position of this item.
            data.withIndex(0)
            data.withType(bean.type.toString())
            data.withTabTitle(tabName)
            data.withTabId(tabId)
        } else if (rootViewType == ChoiceGameFragment::class.java) {
            data = TrackData.newListTrackBuilder().build()
            data.withIndex(0)
        }

        return data
    }

    // 对外提供设置回调的方法
    fun setOnJumpCallback(callback: (() -> Unit)?) {
        this.jumpCallback = callback
    }

    private fun reportExposure(
        data: RecommendResultBean,
        singleGameVo: RecommendResultBean.SingleGameVoBean
    ) {
        val trackData = buildTrackData(itemView, data)
        // No impression is reported when the item is outside both known fragments.
        if (trackData != null) {
            binding.root.trackGameImpression(trackData,
                null,
                singleGameVo.gameId.toString(),
                singleGameVo.gameName,
                singleGameVo.gameOs.toString()
            )
        }
    }
}
