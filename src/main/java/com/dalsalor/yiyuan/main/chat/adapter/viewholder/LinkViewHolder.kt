/*
 * Shows a chat message whose attachment is a link card, with title, description and image, and
 * opens the link when tapped. bindMessage fills the content layout and sets a click handler that
 * calls the companion's onLinkClicked. That call reports the click, builds tracking data from
 * NimManager's current room name and id, and passes it with the link to WebActivity.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.databinding.NimLinkItemBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R

class LinkViewHolder<V: ViewBinding>(messageBinding: V): BaseAttachViewHolder<V>(messageBinding) {

    //链接类型消息的内容布局，首次使用时加入内容容器
    val contentBinding: NimLinkItemBinding by lazy {
        NimLinkItemBinding.inflate(
            LayoutInflater.from(messageBinding.root.context),
            contentContainer,
            true
        )
    }

    override fun bindMessage(message: IMMessage) {
        val attachment = message.attachment
        // Other attachment types leave the view untouched, and contentBinding is not inflated
        // until a link message is bound.
        if (attachment is LinkAttachment){
            contentBinding.title.text = attachment.title
            contentBinding.desc.text = attachment.desc

            // The placeholder shows until the image loads.
            Glide.with(contentBinding.image)
                .load(attachment.img)
                .placeholder(R.drawable.ic_loading_placeholder)
                .into(contentBinding.image)

            // The listener is replaced on every bind, so a recycled holder captures the current
            // message and attachment.
            contentBinding.root.setOnClickListener {
                onLinkClicked(message, this, attachment, it)
            }
        }
    }

    companion object {
        fun onLinkClicked(
            message: IMMessage,
            holder: LinkViewHolder<*>,
            attachment: LinkAttachment,
            it: View
        ) {
            // The click is reported before the web page opens.
            ImMessageLinkReporter.reportClickCount(message)
            val data = holder.createTrackData()
            WebActivity.jump(holder.contentBinding.root.context, attachment.link, data)
        }
    }

    fun createTrackData(): TrackData {
        // The room name and id are read when the card is clicked, not when it is bound.
        val trackData = TrackData.newListTrackBuilder().build()
        trackData.withName(NimManager.getInstance().roomName)
        trackData.withId(NimManager.getInstance().roomId)
        return trackData
    }
}
