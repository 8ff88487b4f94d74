/*
 * Renders a rich-text chat message: the attachment's HTML becomes text whose links open through
 * JumpKit, plus an image that either follows its jump link or opens a full-size viewer. Each
 * onBindContent call replaces the URLSpans, wires the image click with reporting and tracking, and
 * posts an impression report when the jump link has a recognised type.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.attachment.RichTextAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.databinding.ItemCustomRichTextMsgBinding
import android.text.Html
import com.dalsalor.yiyuan.main.chat.activity.NimViewBigImageActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import qsch.qtech.qtech.user.AppManager
import base.common.module.main.download.tracker.support.trackGameImpressionAt
import common.core.app.chat.helper.circle.LinkMsgHelper
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.JumpKit

/**
 * 富文本消息vh
 */
class RichTextHolder<V : ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {

    /**
     * Inflated once per holder into contentContainer, so every later bind reuses these views.
     */
    private val richTextBinding = ItemCustomRichTextMsgBinding.inflate(LayoutInflater.from(messageBinding.root.context), contentContainer, true)
    override fun onBindContent(message: IMMessage, context: Context) {
        // Without a container or a RichTextAttachment nothing is bound, leaving whatever the
        // previous bind set.
        contentContainer ?: return
        val attachment = message.attachment as? RichTextAttachment ?: return
        (contentContainer?.parent as? ViewGroup)?.apply {
            // Reassigning layoutParams forces the container's parent to full width and makes it
            // request a new layout.
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        with(richTextBinding) {
            textView.movementMethod = LinkMovementMethod.getInstance() // 使内容支持点击效果
            // If the Html parser throws, the exception is printed and the raw content is shown
            // instead.
            val spanned = try {
                Html.fromHtml(attachment.content)
            } catch (e: Exception) {
                e.printStackTrace()
                attachment.content.orEmpty()
            }
            val builder = SpannableStringBuilder(spanned)
            // getSpans returns an array taken before the loop, so swapping spans while iterating
            // leaves it unchanged; each link keeps its range and flags.
            val spans = builder.getSpans(0, builder.length, URLSpan::class.java)
            for (span in spans) {
                val start = builder.getSpanStart(span)
                val end = builder.getSpanEnd(span)
                val flags = builder.getSpanFlags(span)
                builder.removeSpan(span)
                val clickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        JumpKit.jumpToUrl(span.url, buildTrackData(), null)
                    }

                    // Only delegates to the default, so links keep ClickableSpan's link colour and
                    // underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                    }

                }
                builder.setSpan(clickSpan, start, end, flags)
            }
            setRichText(builder)
            setImg(attachment.img)
            iconImage.setOnClickListener {
                // openLink's result picks the branch: a handled jump link is recorded on the
                // attachment, counted and tracked with its URL; otherwise the image URL is tracked
                // and, when not null, shown full size.
                if (LinkMsgHelper.openLink(attachment.img_jump)) {
                    attachment.clickLink = attachment.img_jump
                    ImMessageLinkReporter.reportClickCount(message)
                    EventTracker.trackImageClick(NimManager.getInstance().teamId, NimManager.getInstance().roomName, 2, attachment.img_jump, attachment.from_type)
                } else {
                    EventTracker.trackImageClick(NimManager.getInstance().teamId, NimManager.getInstance().roomName, 1, attachment.img, attachment.from_type)
                    attachment.img?.let {
                        NimViewBigImageActivity.startWithUrl(AppManager.getTopActivity(), it)
                    }
                }
            }
            val type = LinkMsgHelper.getLinkType(attachment.img_jump)
            if (type != null) {
                // Posted so the impression is reported after this bind returns.
                messageBinding.root.post {
                    reportExposure(type)
                }
            }
        }
    }

    private fun reportExposure(type: Int) {
        val trackData = buildTrackData()
        // At adapter position 3 this gives "RichTextHolder3"; if the holder is unbound by then the
        // position is -1.
        val resCode = javaClass.simpleName + bindingAdapterPosition
        this.messageBinding.root.trackGameImpressionAt(trackData, resCode, type, null, null)
    }

    private fun buildTrackData(): TrackData {
        val name = NimManager.getInstance().roomName
        val id = NimManager.getInstance().roomId
        return TrackData.newListTrackBuilder().build().apply {
            withName(name)
            withId(id)
        }
    }

}
