/*
 * Binds each slide-card entry of a recommend card into an item view, with a click handler that
 * navigates through JumpKit and an impression report that runs after the item view is posted. Both
 * paths build their tracking payload with createTrackData. That method checks which fragment class
 * hosts the view and returns null for any other host. In that case the click passes null track
 * data and the impression is skipped. The enabled flag and pageType are read on every bind, so
 * changing them only affects items bound afterwards.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemSlideCardContentBinding
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import java.util.ArrayList
import base.common.module.main.download.tracker.support.TrackMaps
import base.common.module.main.download.tracker.support.findTrackValue
import base.common.module.main.download.tracker.support.trackGameImpression
import core.lib.app.feature.home.card.CardReportCallback
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.JumpKit

/**
 * 轮播图
 */
class SlideRvCardItemAdapter(var context: Context,
                             var dataList: ArrayList<RecommendResultBean.SlideCardListBean>,
                             var resultBean: RecommendResultBean,
                             var enabled:Boolean = false,
                             var cardListener:CardReportCallback?,
                             var pageType:Int = 0,
                             private val cardBean: RecommendResultBean
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns SlideRvCardItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemBinding = (holder as SlideRvCardItemViewHolder).binding
        val dataBean = dataList[position]
        itemBinding.setImageUrl(dataBean.img)
        itemBinding.setSubtitle(dataBean.mainTitle)
        itemBinding.setTitle(dataBean.subTitle)
        itemBinding.setEnabled(enabled)

        // The listener captures this bind's dataBean and position, but track data is rebuilt from
        // the clicked view on each click, so it reflects the view's host at click time.
        itemBinding.cardRoot.setOnClickListener {
            val trackData: TrackData? = createTrackData(it, position)
            JumpKit.dispatchLinkType(context, dataBean.linkType, dataBean.jumpurl, -1,
                GrowingData.createCardData(dataBean.cardId.toString(), dataBean.subTitle.toString(), 13), trackData)
            //上报卡片内容点击数据
            if (pageType == 0){
                // Card reporting happens only when pageType is 0; with any other pageType the
                // click still navigates but nothing is reported, and a null cardListener skips
                // only its own call.
                EventTracker.trackCardClick(dataBean.cardId, dataBean.subTitle, dataBean.jumpurl, dataBean.jumpurl,
                    dataBean.linkType, dataBean.jumpurl)
                cardListener?.reportCardClick(resultBean.type, resultBean.keyId, resultBean.title, dataBean.cardId.toString(),
                    dataBean.jumpurl, dataBean.linkType, "", "")
            }
        }
        itemBinding.viewCentre.apply {
            // post defers the work until the view is attached, because the tab values and the root
            // class are read from the view's hierarchy.
            post {
                // Only linkType 2 supplies a link URL and a package name (taken from gameOs); any
                // other type sends null for both.
                val linkUrl = if (dataBean.linkType == 2) dataBean.jumpurl else null
                val packageName = if (dataBean.linkType == 2) dataBean.gameOs else null
                // A null result means the host is neither recognised screen, and then no
                // impression is sent.
                createTrackData(this, position)?.also {
                    this.trackGameImpression(it, null, linkUrl, null, packageName)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SlideRvCardItemViewHolder(ItemSlideCardContentBinding.inflate(LayoutInflater.from(context),
                parent, false))
    }


    /**
     * Tab name and id are read from the view under the load_source_1 keys and cast as nullable
     * strings, so a missing value becomes null.
     */
    private fun createTrackData(view: View, linkIndex: Int): TrackData? {
        val tabName = view.findTrackValue("load_source_1_name") as String?
        val tabId = view.findTrackValue("load_source_1_id") as String?
        val rootView = TrackMaps.getRootViewClass(view)
        return when {
            // On the recommend screen the payload describes the whole card (cardBean's title, key
            // id and type) plus the slide's index; for example, the third slide gets index 2.
            rootView == RecommendFragment::class.java -> {
                TrackData.newListTrackBuilder()
                        .build()
                        .apply {
                            withName(cardBean.title)
                            withId(cardBean.keyId.toString())
                            withType(cardBean.type.toString())
                            withIndex(linkIndex)
                            withTabTitle(tabName)
                            withTabId(tabId)
                        }
            }
            // On the choice-game screen only the slide index is set.
            rootView == ChoiceGameFragment::class.java -> {
                TrackData.newListTrackBuilder().build().apply { withIndex(linkIndex) }
            }
            else -> {
                null
            }
        }
    }

}
