/*
 * Renders one reply in a comment's floor preview as a single styled line, followed by its
 * pictures. bind picks buildReplyText for reply-type 2 and buildContentText otherwise. It then
 * converts the result to a SpannableString, runs emoji replacement and binds the picture list with
 * the sourceType given to the constructor. Both builders colour names with appColor. Both place a
 * reward span between the header and the content when rewardCoinValue is above zero.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyVoBean
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyFloorLayoutBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.norteria.webgame.R
import common.lib.base.widget.community.reply.ReplyViewHelper
import cloud.talrolor.common.user.ext.DimenUtils
import cloud.talrolor.common.user.ext.ColorUtil2

class CommunityReplyFloorViewHolder(val binding: ItemCommunityReplyFloorLayoutBinding, val sourceType: ImageSourceType?) : RecyclerView.ViewHolder(binding.root) {

    private fun buildContentText(bean: CommunityDetailReplyVoBean): CharSequence {
        // Uses the author's nickName when present, else falls back to the bean's own nickname.
        val authorName = bean.author?.nickName ?: bean.nickname
        val builder = SpannableStringBuilder()
        //用户
        builder.append(authorName).append(":")
        // The span covers the name and the colon: for "Bob" it is 0..4.
        builder.setSpan(
            ForegroundColorSpan(ColorUtil2.getColorValue(R.color.appColor)),
            0,
            builder.length,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //打赏
        if (bean.rewardCoinValue > 0) {
            builder.append(bean.rewardCoinValue.toString())
            val rewardSpan = ReplyViewHelper.rewardSpan(false)
            // The start, authorName.length + 1, equals the builder length before the append, just
            // past the colon. For "Bob" with reward 5 the span is 4..5.
            builder.setSpan(rewardSpan, authorName.length + 1, builder.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        //内容
        builder.append(bean.content)
        return builder
    }

    private fun buildReplyText(bean: CommunityDetailReplyVoBean): CharSequence {
        //昵称 回复@昵称:
        val name = bean.author?.nickName ?: bean.nickname
        val replyNickname = bean.replyNickname
        val builder = SpannableStringBuilder()
        //昵称
        builder.append(name)
        // Only the replier's name is coloured; "回复" after it stays plain.
        builder.setSpan(
            ForegroundColorSpan(ColorUtil2.getColorValue(R.color.appColor)),
            0,
            name.length,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //回复
        val replyText= "回复"
        builder.append(replyText)
        //@昵称:
        val prefix = builder.length
        builder.append("@").append(replyNickname).append(":")
        builder.setSpan(
            ForegroundColorSpan(ColorUtil2.getColorValue(R.color.appColor)),
            prefix,
            prefix + replyNickname.length + 2,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //打赏
        if (bean.rewardCoinValue > 0) {
            val start = builder.length
            builder.append(bean.rewardCoinValue.toString())
            val span = ReplyViewHelper.rewardSpan(false)
            builder.setSpan(span, start, builder.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        //内容
        builder.append(bean.content)
        return builder
    }

    fun bind(bean: CommunityDetailReplyVoBean) {
        val content = if (bean.replyType == 2) {
            //评论回复
            buildReplyText(bean)
        } else buildContentText(bean)
        val contentString = SpannableString.valueOf(content)
        EmojiReplaceUtil.replaceEmoji(binding.tvContent, contentString, 0.32F)
        // Picture cells are bound at 58 dp converted to pixels.
        ReplyViewHelper.bindPicList(bean.picList, binding.rvReplyPic, sourceType, DimenUtils.dp2px(58))
    }
}
