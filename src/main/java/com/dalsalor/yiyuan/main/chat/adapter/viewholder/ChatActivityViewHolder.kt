/*
 * Renders one activity card in the chat room list from a NimQuickBean. bind drives the whole card:
 * it toggles the expanded image, description, tag and info line, picks between the action button
 * and the activity image, styles the button from the join status, wires clicks and schedules an
 * impression report. Room name and id for tracking come from the NimManager singleton. Sign-up
 * itself goes to the constructor's onActivitySignUp callback, and updateJoinButton can be called
 * again on its own to restyle the card after a status change.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.NimQuickBean
import com.dalsalor.yiyuan.bean.collect.wiki.WikiPostBean
import com.dalsalor.yiyuan.databinding.ItemChatActivityBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.bumptech.glide.Glide
import com.norteria.webgame.R
import java.text.SimpleDateFormat
import java.util.Locale
import qsch.qtech.qtech.user.DateUtils
import base.common.module.main.download.tracker.support.trackGameImpression
import app.core.common.helper.DataUploader
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.JumpKit

/**
 * 聊天室-活动ViewHolder
 */
class ChatActivityViewHolder(
    val binding: ItemChatActivityBinding,
    val onActivitySignUp: (NimQuickBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Shared by all instances; used only when an activity ends more than a week out, giving
         * month-day hour:minute.
         */
        private val endTimeFormat = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
    }

    fun bind(data: NimQuickBean) {
        // Both branches set all four optional views, so a recycled holder does not keep the
        // previous item's visibility.
        if (data.expanded) {
            showExpandedContent(data)
        } else {
            hideExpandedContent()
        }

        binding.titleText.text = data.activityTitle
        // joinButtonShow == 1 shows the action button and hides the activity image; any other
        // value does the reverse.
        binding.tvAction.visibility = if (data.joinButtonShow == 1) View.VISIBLE else View.GONE
        binding.ivActivityView.visibility = if (data.joinButtonShow == 1) View.GONE else View.VISIBLE

        updateJoinButton(data)
        bindClickListeners(data)
        // Posted to the root view's queue, so the impression is reported after bind returns rather
        // than during it.
        binding.root.post { reportExposure(data) }
    }

    private fun showExpandedContent(bean: NimQuickBean) {
        binding.ivIcon.visibility = View.VISIBLE
        binding.tvDescribe.visibility = View.VISIBLE
        binding.ivTag.visibility = View.VISIBLE

        Glide.with(binding.root.context).load(bean.bigImages).into(binding.ivIcon)
        binding.tvDescribe.text = bean.activityDesc

        val text = buildInfoText(bean)
        binding.tvRule.apply {
            setText(text)
            visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun hideExpandedContent() {
        binding.ivIcon.visibility = View.GONE
        binding.tvDescribe.visibility = View.GONE
        binding.tvRule.visibility = View.GONE
        binding.ivTag.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun updateJoinButton(data: NimQuickBean) {
        // joinStatus 1 means joined: the button is selected, its text turns grey and gets the 已
        // prefix, so a button name of 报名 becomes 已报名.
        val isJoined = data.joinStatus == 1

        binding.tvAction.isSelected = isJoined
        if (isJoined) {
            binding.tvAction.text = "已${data.joinButtonName}"
            binding.tvAction.setTextColor(
                ContextCompat.getColor(binding.root.context, com.welvezo.youxiaofugdtyz01.R.color.color_8a8a8f)
            )
        } else {
            binding.tvAction.text = data.joinButtonName
            binding.tvAction.setTextColor(
                ContextCompat.getColor(binding.root.context, com.welvezo.youxiaofugdtyz01.R.color.white)
            )
        }

        // The info line is rebuilt only when expanded, so a later call refreshes the deadline and
        // head-count text from the current bean.
        if (data.expanded) {
            val testText = buildInfoText(data)
            binding.tvRule.apply {
                setText(testText)
                visibility = if (testText.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    private fun bindClickListeners(bean: NimQuickBean) {
        binding.rootLayout.setOnClickListener {
            reportClick(bean)
            // linkType 16 first uploads the room's wiki post data from NimManager; the jump below
            // runs for every link type.
            if (bean.linkType == 16) {
                val wikiPostData = NimManager.getInstance().wikiPostData
                DataUploader.uploadData(
                    WikiPostBean(
                        wikiPostData.gameId,
                        wikiPostData.gameName,
                        wikiPostData.groupId,
                        wikiPostData.groupName,
                        4
                    )
                )
            }

            JumpKit.openLinkType(
                binding.root.context,
                bean.linkType,
                bean.jumpurl,
                bean.subjectType,
                buildTrackData()
            )
        }

        binding.tvAction.setOnClickListener {
            // Does nothing unless the join button is enabled; joinStatus 0 hands off to the
            // sign-up callback, and any other status only records a joined-click event.
            if (bean.joinButtonShow == 1) {
                if (bean.joinStatus == 0) {
                    onActivitySignUp(bean)
                } else {
                    joinActivityChat(bean)
                }
            }
        }
    }

    /**
     * The result may be empty, and callers then hide tvRule.
     */
    private fun buildInfoText(bean: NimQuickBean): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        val hasTimeInfo = appendEndTime(sb, bean)
        appendPeopleCount(sb, bean, hasTimeInfo)
        return sb
    }

    private fun appendEndTime(sb: SpannableStringBuilder, bean: NimQuickBean): Boolean {
        // Thresholds count in seconds (86400 per day); a deadline now or past appends nothing and
        // returns false, so no separator precedes the head count.
        val remainingTime = bean.showEndTime - bean.nowTime
        if (remainingTime <= 0) {
            return false
        }

        // Picks the coarsest unit that fits: beyond 7 days shows the absolute date, otherwise
        // whole days, hours or minutes; with whole-number times, 90000 s left exceeds 86400 and
        // gives 1天后.
        val timeStr = when {
            remainingTime > 60 * 60 * 24 * 7 -> DateUtils.formatTime(bean.showEndTime * 1000, endTimeFormat)
            remainingTime > 60 * 60 * 24 -> "${remainingTime / (60 * 60 * 24)}天后"
            remainingTime > 60 * 60 -> "${remainingTime / (60 * 60)}小时后"
            else -> "${remainingTime / 60}分钟后"
        }

        sb.append(colorText(timeStr))
        sb.append("截止")
        return true
    }

    private fun appendPeopleCount(
        sb: SpannableStringBuilder,
        bean: NimQuickBean,
        hasPrefix: Boolean,
    ) {
        if (bean.peoNum == 0) return

        // Shown for items with a join button or linkType 1 or 3; the two-space gap follows only a
        // deadline, and the suffix is 人已参加 when joinButtonShow is 1, else 人已查看.
        if (bean.joinButtonShow != 0 || bean.linkType == 1 || bean.linkType == 3) {
            if (hasPrefix) sb.append("  ")
            sb.append(colorText("${bean.peoNum}"))
            if (bean.joinButtonShow == 1) {
                sb.append("人已参加")
            } else {
                sb.append("人已查看")
            }
        }
    }

    private fun colorText(text: String): SpannableString {
        val color = ContextCompat.getColor(binding.root.context, R.color.appColor)
        val spannable = SpannableString(text)
        // Exclusive bounds keep the color off any text appended after this span in the builder.
        spannable.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun buildTrackData(): TrackData {
        // The click jump and the impression report both receive this room name and id.
        val build = TrackData.newListTrackBuilder().build()
        build.withName(NimManager.getInstance().roomName)
        build.withId(NimManager.getInstance().roomId)
        return build
    }

    private fun reportClick(bean: NimQuickBean) {
        EventTracker.chatActivityClick(
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName,
            bean.activityTitle
        )
    }

    /**
     * Only records an event for an already joined activity; nothing navigates here.
     */
    private fun joinActivityChat(bean: NimQuickBean) {
        EventTracker.chatActivityJoinedClick(
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName,
            bean.activityTitle
        )
    }

    // 仅游戏链接（linkType 为 2）绑定曝光上报
    private fun reportExposure(bean: NimQuickBean) {
        if (bean.linkType != 2) return

        binding.root.trackGameImpression(buildTrackData(),
            null,
            bean.jumpurl,
            null,
            bean.gameOs?.toString()
        )
    }
}
