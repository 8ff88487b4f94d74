/*
 * Binds a recommended single-game card with a cover image. It loads the picture with Glide, draws
 * the tags, and on a tap reports the click, opens the detail screen with track data, and then runs
 * the stored jump callback. After binding, it posts an exposure report. Both the tap and the
 * exposure go through buildTrackData, which returns data only when the item sits under one of two
 * fragment classes.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import base.common.module.main.download.tracker.support.trackGameImpression
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import base.common.module.main.download.tracker.support.TrackMaps
import base.common.module.main.download.tracker.support.findTrackValue
import core.lib.app.feature.home.card.CardReportCallback
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameBinding
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.bumptech.glide.Glide
import com.growingio.android.sdk.autoburry.VdsAgent
import com.welvezo.youxiaofugdtyz01.R

/**
 * 单个游戏卡片
 * @param mBinding 绑定实例
 */
class SingleGameViewHolder(mBinding: ItemRecommendSingleGameBinding) : RecyclerView.ViewHolder(mBinding.root) {
    var binding: ItemRecommendSingleGameBinding = mBinding
        private set

    /**
     * The image view that Glide fills with the card picture on each bind.
     */
    var coverImage: ImageView = mBinding.coverImage
        private set

    /**
     * 绑定单个游戏数据
     * @param data 推荐结果数据
     * @param listener 监听器
     */
    @SuppressLint("SetTextI18n")
    fun bindData(data: RecommendResultBean, listener: CardReportCallback?) {
        val singleGameVo = data.singleGameVo
        val context = itemView.context
        binding.setRecommend(data)
        // The same placeholder drawable is shown while loading and when loading fails.
        Glide.with(context)
            .load(data.pic)
            .placeholder(R.drawable.ic_home_load_placeholder_image)
            .error(R.drawable.ic_home_load_placeholder_image)
            .into(coverImage)

        // Tags go into orderLayout, built from the activity tag list and the choiceness flag.
        NewTagBindingAdapter.Companion.getInstance().addTagViews(binding.orderLayout,data.singleGameVo.activityTagList,data.singleGameVo.hasChoicenessGameIcon())

        binding.root.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            // The listener may be null; then the click report is skipped, but navigation and the
            // jump callback still run.
            listener?.reportCardClick(
                    data.type, data.keyId, data.title, "", "", 2, singleGameVo.gameId.toString(), singleGameVo.gameName)

            // Null outside RecommendFragment and ChoiceGameFragment, and then passed to the jump
            // unchanged.
            val trackData = buildTrackData(itemView, data)
            // The card data here is built from key id, title and type only, without a video flag.
            GameInfoActivity.jump(
                context, singleGameVo.gameId, GrowingData.createCardData(data.keyId.toString(), data.title, data.type), trackData
            )
            // 跳转后回调
            jumpCallback?.invoke()
        }

        // 【曝光日志上报】
        binding.root.post {
            // Deferred to the main thread's queue so that the track lookups run after binding
            // returns.
            reportExposure(data, singleGameVo)
        }
    }

    fun buildTrackData(view: View, bean: RecommendResultBean): TrackData? {
        val tabName = view.findTrackValue("load_source_1_name") as String?
        val tabId = view.findTrackValue("load_source_1_id") as String?

        val rootViewType = TrackMaps.getRootViewClass(view)
        var data: TrackData? = null
        // Under RecommendFragment the data carries title, key id, type and the two tab values;
        // under ChoiceGameFragment it carries only index 0; under any other root class it stays
        // null.
        if (rootViewType == RecommendFragment::class.java) {
            data = TrackData.newListTrackBuilder().build()
            data.withName(bean.title)
            data.withId(bean.keyId.toString())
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

    /**
     * 设置点击跳转后的回调
     */
    fun setOnJumpCallback(callback: (() -> Unit)?) {
        this.jumpCallback = callback
    }

    /**
     * Set only by setOnJumpCallback and left unchanged when the holder is rebound.
     */
    private var jumpCallback: (() -> Unit)? = null

    private fun reportExposure(
        data: RecommendResultBean,
        singleGameVo: RecommendResultBean.SingleGameVoBean
    ) {
        val trackData = buildTrackData(itemView, data)
        // A null result means no impression is sent for this bind.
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
