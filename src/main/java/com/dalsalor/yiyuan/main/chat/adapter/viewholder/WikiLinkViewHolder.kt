/*
 * Shows a chat message that carries a WikiAttachment as a link card, with labels, a title, a
 * handle and an optional image. onBindContent widens the container's parent, fills the card from
 * the attachment and sends taps to the companion onLinkClick. onLinkClick reports the click,
 * tracks it and opens the link in a WebDialog in list mode, using TrackData from createTrackData.
 * It then calls reportShare to upload a WikiSharePostBean. Room and wiki post values come from the
 * NimManager singleton at the time each call runs.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.bean.collect.wiki.WikiSharePostBean
import com.dalsalor.yiyuan.databinding.ItemCustomNimCommonBinding
import com.dalsalor.yiyuan.dialog.WebDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.core.logic.web.WikiWebHelper
import app.core.common.helper.DataUploader
import qsch.qtech.qtech.case_.ui.loadImage
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.sq.analytics.EventTracker

class WikiLinkViewHolder<V : ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding){
    /**
     * Inflated once into contentContainer, so binds only refresh the texts, the visibility flags
     * and the click listener.
     */
    private val wikiLinkBinding  = ItemCustomNimCommonBinding.inflate(LayoutInflater.from(messageBinding.root.context), contentContainer, true)
    override fun onBindContent(message: IMMessage, context: Context) {
        // Returns early and leaves the old content if there is no container or the attachment is
        // of another type.
        val content = contentContainer ?: return
        val attachment = message.attachment as? WikiAttachment ?: return
        (content.parent as? ViewGroup)?.run {
            layoutParams = layoutParams?.apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
            }
        }
        wikiLinkBinding.setSecondaryText("攻略站")
        // Falls back to a fixed label when StringUtils2 reports groupPrefix as empty.
        wikiLinkBinding.setTertiaryText(if(StringUtils2.isNotEmpty(attachment.groupPrefix))attachment.groupPrefix else "资讯")
        wikiLinkBinding.setPrimaryText(attachment.groupSuffix)
        wikiLinkBinding.setSubtitle(attachment.title)
        wikiLinkBinding.setAtHandle(attachment.nimName)
        // The frame shows only when img is non-null and non-empty; loadImage still gets an empty
        // string when img is null.
        wikiLinkBinding.setFrameVisible(!attachment.img.isNullOrEmpty())
        wikiLinkBinding.iconImage.loadImage(attachment.img ?: "", null)
        // The image shows only when contentType is exactly the string "1".
        wikiLinkBinding.setImageVisible(attachment.contentType == "1")
        // Setting the listener on every bind replaces the old one, so a tap always uses this
        // message and attachment.
        content.setOnClickListener { onLinkClick(message, attachment, this, context, it) }
    }

    /**
     * Builds a new TrackData on each call from the room name and id held at that moment.
     */
    fun createTrackData(): TrackData{
        val data = TrackData.newListTrackBuilder().build()
        data.withName(NimManager.getInstance().roomName)
        data.withId(NimManager.getInstance().roomId)
        return data
    }

    companion object{
        /**
         * Lives in the companion, so the holder is passed in to reach createTrackData and
         * reportShare.
         */
        fun onLinkClick(
            message: IMMessage,
            attachment: WikiAttachment,
            holder: WikiLinkViewHolder<*>,
            context: Context,
            view: View
        ){
            ImMessageLinkReporter.reportClickCount(message)
            EventTracker.trackWikiLinkClick(NimManager.getInstance().wikiPostData.groupId, NimManager.getInstance().wikiPostData.groupName, attachment.id, attachment.title)
            val trackData = holder.createTrackData()
            WebDialog.show(
                context as Activity,
                attachment.link,
                WikiWebHelper.TYPE_LIST,
                "{'contentcard_id':'${attachment.id}','contentcard_name':'${attachment.title}'}",
                trackData
            )
            // With both null, the call is ("", ""); with only the id null, it is ("", title). When
            // the id is set, a null title throws on !!, which is caught below, so nothing is
            // uploaded.
            try {
                if (attachment.id == null){
                    if (attachment.title == null){
                        holder.reportShare("", "")
                    }else{
                        holder.reportShare("" , attachment.title!!)

                    }
                }else {
                    holder.reportShare(attachment.id!! , attachment.title!!)
                }
            } catch (e: Exception) {
                // The error is logged, not rethrown, so the dialog opened above stays open.
                Logger2.error("WikiLinkViewHolder", e.toString())
            }
        }
    }

    /**
     * Builds the share record from the current wikiPostData plus the given id and title, and
     * uploads it with an empty second argument.
     */
    fun reportShare(id: String , title:String){
        val postBean = NimManager.getInstance().wikiPostData
        DataUploader.uploadData(
            WikiSharePostBean(
                postBean.gameId,
                postBean.gameName,
                postBean.groupId,
                postBean.gameName,
                id,title
            ),""
        )
    }
}
