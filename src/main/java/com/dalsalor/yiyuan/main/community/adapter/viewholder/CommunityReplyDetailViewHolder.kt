/*
 * Renders one reply in the reply-floor detail list: the user header, the content text, attached
 * pictures, bottom action buttons and a highlight background. bindData does the full bind, handing
 * most pieces to ReplyViewHelper, and ends by calling bindButtons. bindButtons can also be called
 * alone to refresh only the more menu, the buttons and the background. Both methods store the bean
 * in beanPaging, and the more-click lambdas read that field when tapped, so they report whichever
 * bean was bound last. callback is passed by value at bind time, so it must be set before bindData
 * for the listeners to receive it.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.databinding.CommunityReplyUserInfoLayoutBinding
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyFloorDetailLayoutBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.norteria.webgame.R
import common.lib.base.widget.community.reply.ReplyViewHelper
import app.common.ui.community.item.helper.ReplyActionListener
import cloud.talrolor.common.user.ext.ColorUtil2

class CommunityReplyDetailViewHolder(private val binding: ItemCommunityReplyFloorDetailLayoutBinding, private val trackData: TrackData?) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds the shared user-info layout against this item's root view; it is created on first use.
     */
    private val userBinding: CommunityReplyUserInfoLayoutBinding by lazy {
        CommunityReplyUserInfoLayoutBinding.bind(binding.root)
    }

    /**
     * Set by bindData or bindButtons before any more-click lambda can read it.
     */
    private lateinit var beanPaging: CommunityBeanPaging

    internal var callback: ReplyActionListener? = null

    fun setCallback(callback: ReplyActionListener?) {
        this.callback = callback
    }

    /**
     * Fallback tracking data naming this class in both fields, used only when the constructor got
     * null.
     */
    private fun createTrackData() = TrackData.createTrackData(
        CommunityReplyDetailViewHolder::class.java.simpleName,
        CommunityReplyDetailViewHolder::class.java.simpleName,
    )

    fun bindData(beanPaging: CommunityBeanPaging, index: Int) {
        this.beanPaging = beanPaging
        ReplyViewHelper.bindUserInfo(beanPaging.replyBean, userBinding, callback, trackData ?: createTrackData())
        ReplyViewHelper.bindUserMore(this.beanPaging, userBinding) {
            callback?.onMoreClick(this.beanPaging, it)
        }
        // Reply-type 2 builds its text here and runs emoji replacement; every other type goes
        // through ReplyViewHelper.bindContent. Either result decides the visibility below.
        val text = if (beanPaging.replyBean.replyType == 2) {
            //评论回复
            val content = buildReplyText(beanPaging.replyBean)
            EmojiReplaceUtil.replaceEmoji(binding.tvContent, SpannableString(content))
        }else {
            ReplyViewHelper.bindContent(binding.tvContent, beanPaging.replyBean)
        }
        binding.tvContent.isVisible = text.isNotEmpty()
        ReplyViewHelper.bindPicList(beanPaging.replyBean.picList, binding.rvReplyPic,
            CommunityDetailGioHelper.imageSourceType(beanPaging.replyBean.articleId.toString(), 2)
        )

        bindButtons(beanPaging, index)
    }

    private fun buildReplyText(replyBean: CommunityDetailReplyBean): CharSequence {
        //回复@昵称:
        val builder = SpannableStringBuilder("回复")
        // prefix is 2, the length of "回复". The colour span then covers "@", the nickname and ":",
        // hence length + 2. For nickname "Ann" the span is 2..7, covering "@Ann:".
        val prefix = builder.length
        val replyNickName = replyBean.replyNickname
        builder.append("@").append(replyNickName).append(":")
        builder.setSpan(
            ForegroundColorSpan(ColorUtil2.getColorValue(R.color.appColor)),
            prefix,
            prefix + replyNickName.length + 2,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //打赏数量
        if (replyBean.rewardCoinValue > 0) {
            // The reward amount sits right after the colon and before the content. It is added
            // only when the value is above zero.
            val start = builder.length
            builder.append(replyBean.rewardCoinValue.toString())
            val span = ReplyViewHelper.rewardSpan(false)
            builder.setSpan(span, start, builder.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        builder.append(replyBean.content)
        return builder
    }

    /**
     * Rebinds the more menu along with the buttons, so a caller refreshing only buttons still gets
     * a more-click that reports this bean.
     */
    fun bindButtons(beanPaging: CommunityBeanPaging, index: Int) {
        this.beanPaging = beanPaging
        ReplyViewHelper.bindUserMore(this.beanPaging, userBinding) {
            callback?.onMoreClick(this.beanPaging, it)
        }
        //按钮
        ReplyViewHelper.bindBottomButton(beanPaging.replyBean, binding.includeBottom, callback)
        //设置背景色
        binding.root.setBackgroundColor(
            if (beanPaging.replyBean.highlightBg && index == 0)
                ColorUtil2.getColorValue(com.welvezo.youxiaofugdtyz01.R.color.color_point_to_comment)
            else
                ColorUtil2.getColorValue(com.welvezo.youxiaofugdtyz01.R.color.transparent)
        )
    }
}
