/*
 * Shows a chat message whose attachment carries a wiki bundle, as a title above a nested list of
 * link rows. onBindContent takes the wiki data from the message attachment, sets the title and
 * installs a fresh Adapter that makes one row per WikiItemBean, with the text underlined in the
 * primary color. Tapping a row that has a url does five things in order: it reports the click,
 * tracks an event, opens the url in a WebDialog in detail mode, uploads a WikiPostBean and reports
 * a popup event. The group, game and room values are read from the NimManager singleton when the
 * tap happens.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.attachment.WikiIndividualAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.bean.collect.wiki.WikiPostBean
import com.dalsalor.yiyuan.bean.wiki.WikiItemBean
import com.dalsalor.yiyuan.databinding.ItemCustomWikiIndividualBinding
import com.dalsalor.yiyuan.databinding.ItemWikiIndividualLinkBinding
import com.dalsalor.yiyuan.dialog.WebDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.mobile.auth.R
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.core.logic.web.WikiWebHelper
import app.core.common.helper.DataUploader
import qsch.qtech.sq.analytics.EventTracker

class WikiIndividualViewHolder<V : ViewBinding> (messageBinding: V): MessageBaseViewHolder<V>(messageBinding) {
    /**
     * Inflated once per holder and attached straight into the base class's contentContainer, so
     * each later bind only puts new data into this same view.
     */
    private val wikiIndividualBinding  = ItemCustomWikiIndividualBinding.inflate(LayoutInflater.from(messageBinding.root.context), contentContainer, true)
    override fun onBindContent(message: IMMessage, context: Context) {
        // Returns without touching the views when the attachment is not a WikiIndividualAttachment
        // or has no wikiData, so a recycled holder keeps what it showed before.
        val attachment = (message.attachment as? WikiIndividualAttachment)?.wikiData ?: return
        wikiIndividualBinding.setTitle(attachment.title)
        // A new Adapter is made on every bind, so the rows, the popId and the message used for
        // reporting always belong to the message being bound.
        wikiIndividualBinding.recyclerView.adapter = Adapter(attachment.dataList, attachment.id, message)
    }

    /**
     * popId is the bundle's id, and it is sent back with the tapped item's id to reportPopupEvent.
     */
    inner class Adapter(val items: MutableList<WikiItemBean>, private val popId:Int, private val message: IMMessage):RecyclerView.Adapter<WikiIndividualViewHolder<V>.Adapter.VH>(){
        inner class VH(val binding: ItemWikiIndividualLinkBinding):RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = ItemWikiIndividualLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            holder.binding.setIcon(item.icon)
            val builder = SpannableStringBuilder(item.content)
            // Both spans run from 0 to the full length of the content, so the whole text is
            // underlined and colored; empty content gets zero-length spans.
            builder.setSpan(UnderlineSpan(), 0, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(holder.binding.root.resources, R.color.colorPrimary, null)), 0, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            holder.binding.setContent(builder)
            // Every row but the last shows a divider: with 3 items, positions 0 and 1 get a line
            // and position 2 does not.
            holder.binding.setShowLine(position<itemCount-1)
            holder.binding.linkLayout.setOnClickListener {
                // A tap on an item with no url does nothing: no reporting, tracking, dialog or
                // upload.
                val url = item.url ?: return@setOnClickListener
                ImMessageLinkReporter.reportClickCount(message, shareContent = item.id.toString())
                // wikiPostData is read at tap time, not at bind time, so the event carries the
                // group and game that NimManager holds then.
                EventTracker.trackWikiIndividualClick(NimManager.getInstance().wikiPostData.groupId, NimManager.getInstance().wikiPostData.groupName, NimManager.getInstance().wikiPostData.gameId, NimManager.getInstance().wikiPostData.gameName)
                val context = holder.itemView.context
                val trackData = TrackData.newListTrackBuilder().build()
                trackData.withName(NimManager.getInstance().roomName)
                trackData.withId(NimManager.getInstance().roomId)
                // Needs the row's context to be an Activity; the fourth argument is a
                // single-quoted key/value string built from the item's id and content.
                WebDialog.show(context as Activity, url, WikiWebHelper.TYPE_DETAIL, "{'contentcard_id':'${item.id}','contentcard_name':'${item.content}'}", trackData)
                val postBean = NimManager.getInstance().wikiPostData
                DataUploader.uploadData(
                    WikiPostBean(
                        postBean.gameId,
                        postBean.gameName,
                        postBean.groupId,
                        postBean.groupName,
                        2
                    )
                )
                NimManager.getInstance().reportPopupEvent(popId, item.id)
            }

        }

        override fun getItemCount(): Int = items.size
    }
}
