/*
 * Binds a recommendation card that plays a video under an optional title bar and reports one
 * impression for it. The title text depends on showTitle, while the bar's visibility depends only
 * on whether the title is non-empty. The thumbnail and the video come straight from the bean.
 * Impression data is built after binding from values looked up through the item view.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import base.common.module.main.download.tracker.support.trackGameImpression
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.StringUtils2
import cloud.talrolor.common.user.ext.TextViewUtils
import base.common.module.main.download.tracker.support.findTrackValue

class HalfActiveVideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val view: View = view
    val playerView: DkPlayerView
    val titleView: TextView
    val moreView : TextView
    private val topLayout: RelativeLayout

    init {
        playerView = view.findViewById(R.id.video)
        titleView = view.findViewById(R.id.tv_title)
        moreView = view.findViewById(R.id.tv_more)
        topLayout = view.findViewById(R.id.rl_top)
    }

    fun bind(data: RecommendResultBean) {
        if (data.showTitle == 1) {
            titleView.text = data.title
        } else {
            titleView.text = ""
        }
        // Visibility follows the title alone, so when showTitle is not 1 and the title is
        // non-empty, the bar still shows but with blank text.
        topLayout.visibility = if (StringUtils2.isNotEmpty(data.title)) View.VISIBLE else View.GONE

        playerView.setThumbView(data.pic)
        playerView.setUpAndPlay(data.videoPath, false)

        with(TextViewUtils) { titleView.setBold(true) }
        // post puts the impression on the view's message queue, so it runs after bind returns
        // instead of during it.
        view.post {
            val trackData = createTrackData(view, data.title, data.keyId, data.type)
            // The jump URL and the OS are passed only for linkType 2; for any other link type both
            // go as null.
            itemView.trackGameImpression(trackData, null,
                if (data.linkType == 2) data.jumpurl else null,
                "",
                if (data.linkType == 2) data.gameOs else null)
        }
    }

    fun getVideoPlayer(): DkPlayerView? {
        return playerView
    }

    private fun createTrackData(view: View, title: String, keyId: Int, type: Int): TrackData {
        // A missing value casts to null, but a stored value that is not a String would throw
        // ClassCastException here.
        val loadSource1Name = (view.findTrackValue("load_source_1_name") as String?)
        val loadSource1Id = (view.findTrackValue("load_source_1_id") as String?)
        val trackData = TrackData.newListTrackBuilder().build()
        trackData.withName(title)
        trackData.withId(keyId.toString())
        // The index is always 0 because this card is reported as a single item, not as a place in
        // a list.
        trackData.withIndex(0)
        trackData.withType(type.toString())
        trackData.withTabTitle(loadSource1Name)
        trackData.withTabId(loadSource1Id)
        return trackData
    }
}
