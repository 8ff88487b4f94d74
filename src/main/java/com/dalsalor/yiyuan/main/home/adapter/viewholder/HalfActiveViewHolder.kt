/*
 * Binds an image-based recommendation card, made of a background picture, an optional title row
 * and an optional small overlay icon, and reports one impression for it. Each optional part is
 * shown or removed with GONE depending on whether its string is empty, so a card with no title
 * takes up no title space. Impression data uses the same fields and lookup keys as the video card
 * and is sent after binding through the view's message queue.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import base.common.module.main.download.tracker.support.trackGameImpression
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GlideErrorLoadEngine
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.StringUtils2
import cloud.talrolor.common.user.ext.TextViewUtils
import app.common.base.binding.ImageBindings
import base.common.module.main.download.tracker.support.findTrackValue

class HalfActiveViewHolder(view: View): RecyclerView.ViewHolder(view) {
    private val view: View = view
    val imageBg: ImageView
    val titleView: TextView
    val activeImage: ImageView
    private val titleLayout: ConstraintLayout

    init {
        imageBg = view.findViewById(R.id.iv_bg)
        titleView = view.findViewById(R.id.tv_title)
        activeImage = view.findViewById(R.id.active_img)
        titleLayout = view.findViewById(R.id.rl_title)
    }

    fun bind(data: RecommendResultBean) {
        GlideErrorLoadEngine.instance.loadImage(itemView.context, data.versionLimitImage, 1, imageBg)
        // Because the hidden row uses GONE, the layout collapses when there is no title; bold is
        // applied only when a title is shown.
        if (StringUtils2.isNotEmpty(data.title)) {
            titleLayout.visibility = View.VISIBLE
            titleView.text = data.title
            with(TextViewUtils) { titleView.setBold(true) }
        } else {
            titleLayout.visibility = View.GONE
        }
        // The icon is loaded only when smallIcon has text; otherwise the view is removed so that
        // an image recycled from an earlier bind does not stay visible.
        if (data.smallIcon.isNotEmpty()) {
            activeImage.visibility = View.VISIBLE
            ImageBindings.loadImageWithContext(activeImage, data.smallIcon)
        } else {
            activeImage.visibility = View.GONE
        }
        // Deferred with post, so the lookups and the report run after bind has finished; jumpurl
        // and gameOs are sent only when linkType is 2.
        view.post {
            val trackData = createTrackData(view, data.title, data.keyId, data.type)
            itemView.trackGameImpression(trackData, null,
                    if (data.linkType == 2) data.jumpurl else null,
                    "",
                    if (data.linkType == 2) data.gameOs else null)
        }
    }

    /**
     * The tab title and id come from findTrackValue under the load_source_1 keys and may be null,
     * while the index is always 0 for this single card.
     */
    private fun createTrackData(view: View, title: String, keyId: Int, type: Int): TrackData {
        val loadSource1Name = (view.findTrackValue("load_source_1_name") as String?)
        val loadSource1Id = (view.findTrackValue("load_source_1_id") as String?)
        val trackData = TrackData.newListTrackBuilder().build()
        trackData.withName(title)
        trackData.withId(keyId.toString())
        trackData.withIndex(0)
        trackData.withType(type.toString())
        trackData.withTabTitle(loadSource1Name)
        trackData.withTabId(loadSource1Id)
        return trackData
    }
}
