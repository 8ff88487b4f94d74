/*
 * Shows a custom link message as a card with text, an optional image and an underlined, coloured
 * link line. The layout is inflated eagerly into the base container at construction. Binding fills
 * it from a LinkMsgAttachment, widens the container's parent, and sets taps on the link text and
 * on the image. Clicks store the followed URL on the attachment and report the message. When the
 * link has a recognised type, an impression is tracked on a later UI pass, using room data from
 * NimManager.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.attachment.LinkMsgAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.databinding.ItemCustomNimLinkMsgBinding
import com.dalsalor.yiyuan.main.chat.activity.NimViewBigImageActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import common.core.app.chat.helper.circle.LinkMsgHelper
import base.common.module.main.download.tracker.support.trackGameImpressionAt
import qsch.qtech.qtech.case_.ui.ImageLoader
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.sq.analytics.EventTracker

class LinkMsgHolder<V : ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {

    /**
     * Inflated in the constructor and attached to contentContainer when that container exists; if
     * the container is null, the view is inflated but not attached anywhere.
     */
    private val linkBinding = ItemCustomNimLinkMsgBinding.inflate(
        LayoutInflater.from(messageBinding.root.context),
        contentContainer, true
    )

    private fun trackExposure(holder: LinkMsgHolder<*>, position: Int) {
        val trackData = holder.getTrackData()
        // The impression is tied to the whole message root, with the given position and the other
        // arguments set to null.
        holder.messageBinding.root.trackGameImpressionAt(trackData, null, position, null, null)
    }

    private fun onLinkClick(attachment: LinkMsgAttachment, message: IMMessage, view: View) {
        // The attachment records which URL was clicked before the click count is reported.
        attachment.clickLink = attachment.link_href
        ImMessageLinkReporter.reportClickCount(message)
        LinkMsgHelper.openLink(attachment.link_href)
    }

    private fun onImageClick(attachment: LinkMsgAttachment, message: IMMessage, view: View) {
        // The boolean from openLink picks the path. True means img_jump was opened, so that URL is
        // recorded, reported and tracked as type 2. False falls back to showing the plain image
        // full screen, tracked as type 1 without a click report.
        if (LinkMsgHelper.openLink(attachment.img_jump)) {
            attachment.clickLink = attachment.img_jump
            ImMessageLinkReporter.reportClickCount(message)

            EventTracker.trackImClick(
                NimManager.getInstance().teamId, NimManager.getInstance().roomName,
                2, attachment.img_jump, attachment.from_type
            )

        } else {
            EventTracker.trackImClick(
                NimManager.getInstance().teamId, NimManager.getInstance().roomName,
                1, attachment.img, attachment.from_type
            )

            //跳转大图链接
            attachment.img?.also {
                NimViewBigImageActivity.startWithUrl(AppManager.getTopActivity(), it)
            }
        }

    }

    override fun onBindContent(message: IMMessage, context: Context) {
        // Returns without binding when there is no container or when the attachment is not a link
        // message.
        val root = contentContainer ?: return
        val attachment = (message.attachment as? LinkMsgAttachment) ?: return
        val linkHref = attachment.link_href
        (root.parent as? ViewGroup)?.also {
            // Forces the container's parent to full width so the card spans the row.
            val lp = it.layoutParams
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = lp
        }

        linkBinding.also {
            it.primaryText = attachment.content
            // The card is hidden when there is no image, and the loader then receives an empty
            // string.
            it.setCardVisible(!attachment.img.isNullOrEmpty())
            ImageLoader.load(linkBinding.iconImage, attachment.img ?: "", null)
            // Literal backslash-n sequences in the link text become real line breaks; a null link
            // gives empty text.
            val spannableString = SpannableString(attachment.link?.run { replace("\\n", "\n") } ?: "")
            // Both spans run from 0 to the full length, so the entire link line is underlined and
            // coloured.
            spannableString.setSpan(
                UnderlineSpan(), 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFF9D00")),
                0, spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            it.secondaryText = spannableString

            it.secondaryView.setOnClickListener { view ->
                onLinkClick(attachment, message, view)
            }

            it.iconImage.setOnClickListener { view ->
                onImageClick(attachment, message, view)
            }

            // Exposure is tracked only when getLinkType returns a type for link_href. Posting
            // defers the call to a later pass of the UI thread, and the returned type is what
            // trackExposure receives as its position.
            LinkMsgHelper.getLinkType(linkHref)?.also { linkType ->
                // 埋点上报 曝光量
                messageBinding.root.post {
                    trackExposure(this, linkType)
                }
            }
        }
    }

    fun getTrackData(): TrackData {
        // A new TrackData is built on each call from NimManager's current room name and id, so it
        // reflects whichever room was set last.
        return TrackData.newListTrackBuilder().build().apply {
            withName(NimManager.getInstance().roomName)
            withId(NimManager.getInstance().roomId)
        }
    }
}
