/*
 * Renders a topic-card message by filling the common card layout from a TopicAttachment. Clicking
 * the card reports a link click for the message. It then opens GameTopicActivity with the
 * attachment's link and track data built from the current room's name and id.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.attachment.TopicAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.databinding.ItemCustomNimCommonBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.qtech.case_.ui.ImageLoader

class TopicViewHolder<V : ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {

    /**
     * Inflated eagerly in the constructor and attached to contentContainer, so the card exists
     * before any bind.
     */
    val topicBinding: ItemCustomNimCommonBinding = ItemCustomNimCommonBinding.inflate(
        LayoutInflater.from(binding.root.context), contentContainer, true
    )

    override fun onBindContent(message: IMMessage, context: Context) {
        // Without a container or a TopicAttachment, nothing is bound and no click listener is set.
        val color = contentContainer ?: return
        val topicAttachment = message.attachment as? TopicAttachment ?: return
        // Widens the container's parent to match its parent's width so the card spans the row.
        // Reassigning layoutParams makes the view request a new layout.
        val params = (color.parent as? ViewGroup)?.layoutParams?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        (color.parent as? ViewGroup)?.layoutParams = params
        color.setBackgroundResource(R.drawable.nim_shape_white_r10)
        // The secondary label is fixed. The tertiary label uses groupPrefix and falls back to a
        // fixed word when the prefix is empty.
        topicBinding.secondaryText = "专题"
        topicBinding.setTertiaryText(if (StringUtils2.isNotEmpty(topicAttachment.groupPrefix)) topicAttachment.groupPrefix else "资讯")
        topicBinding.primaryText = topicAttachment.groupSuffix
        topicBinding.setSubtitle(topicAttachment.title)
        // The image frame is shown only for a non-empty img, but the loader is still called, with
        // an empty string when img is null.
        topicBinding.frameVisible = !topicAttachment.img.isNullOrEmpty()
        ImageLoader.load(topicBinding.iconImage, topicAttachment.img ?: "", null)
        color.setOnClickListener {
            onTopicClick(topicAttachment,message,this,context,it)
        }
    }

    /**
     * Reads the room name and id from NimManager when called, so each click tags the room that is
     * current at that moment.
     */
    fun createTrackData() = TrackData.newListTrackBuilder().build().also { track ->
        track.withName(NimManager.getInstance().roomName)
        track.withId(NimManager.getInstance().roomId)
    }

    companion object{
        fun onTopicClick(
            topicAttachment: TopicAttachment,
            message: IMMessage,
            topicViewHolder: TopicViewHolder<*>,
            context: Context,
            view: View

        ) {
            // Without a link, no click is reported and no screen opens.
            val color= topicAttachment.link ?: return
            ImMessageLinkReporter.reportClickCount(message = message)
            GameTopicActivity.start(
                context = context,
                id = color,
                trackData = topicViewHolder.createTrackData()
            )
        }
    }

}
