/*
 * Binds a single-game card whose media is a video, and keeps the first image card's video URL for
 * later playback. bind wires clicks, fills the binding and thumbnail, and then posts an impression
 * report to the main thread's queue. startPlay and stopPlay only drive the player. startPlay does
 * nothing until bind has stored a non-empty URL.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import base.common.module.main.download.tracker.support.trackGameImpression
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemOneGameAllVideoBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

import base.common.module.main.download.tracker.support.findTrackValue
import core.lib.app.feature.home.card.GameCardClickHandler
import core.lib.app.feature.home.card.CardReportCallback
import qsch.qtech.qtech.user.StringUtils2

class SingleGameFullVideoViewHolder(mBind: ItemOneGameAllVideoBinding) : RecyclerView.ViewHolder(mBind.root) {

    var binding: ItemOneGameAllVideoBinding = mBind

    var videoUrl: String = ""

    fun bind(recommendResultBean: RecommendResultBean, gioListener: CardReportCallback?) {
        GameCardClickHandler.bindClickListener(binding.root, recommendResultBean, gioListener)
        val bean = recommendResultBean.gameImageCardList?.getOrNull(0)
        // The URL is cleared before reading the new card, so a recycled holder with no first card
        // cannot replay the previous URL.
        videoUrl = ""
        recommendResultBean.gameImageCardList?.getOrNull(0)?.let {
            binding.setGameImageCard(it)
            binding.videoView.setThumb(it.cardVideoImg)
            videoUrl = it.cardVideo
        }
        // Posted, so tracking runs on a later main-thread pass. The id is the class name plus the
        // position read at that time, for example SingleGameFullVideoViewHolder3.
        binding.root.post {
            val trackData = buildTrackData(itemView, recommendResultBean)
            binding.root.trackGameImpression(trackData,
                SingleGameFullVideoViewHolder::class.java.simpleName + bindingAdapterPosition,
                bean?.gameId,
                bean?.gameName,
                bean?.gameOs
            )
        }
    }

    fun startPlay() {
        // Skipped while already playing, so repeated calls do not restart the video.
        if (!binding.videoView.isPlaying() && StringUtils2.isNotEmpty(videoUrl)) {
            binding.videoView.setVideoUrl(videoUrl)
        }
    }

    fun stopPlay() {
        binding.videoView.release()
    }

    fun buildTrackData(view: View, bean: RecommendResultBean): TrackData {
        // The cast needs a String or null. A missing value passes null on to the tab fields.
        val parentTabTitle = view.findTrackValue("load_source_1_name") as String?
        val parentTabId = view.findTrackValue("load_source_1_id") as String?
        return TrackData.newListTrackBuilder().build().apply {
            withName(bean.title)
            withId(bean.keyId.toString())
            // The index is always 0 here, unlike the list-card holder, which passes its position.
            withIndex(0)
            withType(bean.type.toString())
            withTabTitle(parentTabTitle)
            withTabId(parentTabId)
        }
    }
}
