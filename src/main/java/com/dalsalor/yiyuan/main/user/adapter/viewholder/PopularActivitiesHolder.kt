/*
 * Binds one popular-activity item: loads its image, shows or hides a divider, and wires a tap that
 * opens the activity's topic page and records analytics. It also uploads a display record each
 * time bind runs and posts an impression report to the root view. Every tracking record is built
 * by buildTrackData from the room name and id held by NimManager and the holder's current adapter
 * position.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import com.dalsalor.yiyuan.main.user.adapter.GameClassifyAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.classifyGame.ActivesTypeBean
import com.dalsalor.yiyuan.bean.collect.RecommendActiviesCollectBean
import com.dalsalor.yiyuan.databinding.ClassActivityTypeItemBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.bumptech.glide.Glide
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.StringUtils2
import base.common.module.main.download.tracker.support.trackGameImpression
import app.core.common.helper.DataUploader
import qsch.qtech.sq.analytics.EventTracker

class PopularActivitiesHolder(val mBinding: ClassActivityTypeItemBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    fun bind(showBoldLine: Boolean, bean: ActivesTypeBean) {
        // An empty img loads the loading drawable directly; otherwise the URL loads with that
        // drawable as its placeholder.
        if (!StringUtils2.isNotEmpty(bean.img)) Glide.with(mBinding.root.context).load(R.drawable.ic_loading)
            .into(mBinding.ivActivity) else
            Glide.with(mBinding.root.context).load(bean.img).placeholder(R.drawable.ic_loading)
                .into(mBinding.ivActivity)


        mBinding.viewLine.visibility = if (showBoldLine) View.VISIBLE else View.GONE

        // 热门活动
        mBinding.ivActivity.setOnClickListener {
            // The position is read at tap time, not bind time, so it matches where the item sits
            // when tapped.
            val trackData = buildTrackData(bindingAdapterPosition)
            GameTopicActivity.start(
                mBinding.root.context,
                bean.jumpUrl,
                trackData
            )
            EventTracker.trackActivityClick(
                NimManager.getInstance().roomId,
                NimManager.getInstance().roomName,
                bean.id
            )
            // The tap record carries 32, while the display record sent below in bind carries 31;
            // both share room id, name and activity id.
            DataUploader.uploadData(
                RecommendActiviesCollectBean(
                    NimManager.getInstance().roomId,
                    NimManager.getInstance().roomName,
                    bean.id,
                    32
                )
            )
        }

        // 热门活动展示
        DataUploader.uploadData(
            RecommendActiviesCollectBean(
                NimManager.getInstance().roomId,
                NimManager.getInstance().roomName,
                bean.id,
                31
            )
        )

        mBinding.root.post {
            // The position is read inside the posted block because it runs after bind returns.
            val trackData = buildTrackData(bindingAdapterPosition)
            // 视图布局后上报曝光信息
            mBinding.root.trackGameImpression(trackData, null, null, null, null)
        }
    }

    /**
     * Source is the adapter's class name and target is this holder's class name; the index is
     * whatever position is passed, which can be RecyclerView.NO_POSITION (-1) if the holder is not
     * bound.
     */
    fun buildTrackData(position: Int) = TrackData.createTrackData(
        GameClassifyAdapter::class.java.simpleName,
        this::class.java.simpleName
    ).apply {
        withName(NimManager.getInstance().roomName)
        withId(NimManager.getInstance().roomId)
        withIndex(position)
    }
}
