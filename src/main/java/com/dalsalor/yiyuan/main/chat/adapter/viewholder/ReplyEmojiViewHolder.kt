/*
 * Shows one reply entry: the replier's nickname, colored by the caller's value or a default, and
 * the reply's emoji label rendered into an image view through EmojiReplaceUtil.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.text.SpannableString
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.dalsalor.yiyuan.databinding.NimItemReplyEmojiBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.welvezo.youxiaofugdtyz01.R
import cloud.talrolor.common.user.ext.ColorUtil2

class ReplyEmojiViewHolder(
    val binding: NimItemReplyEmojiBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets a color in both cases, so a recycled holder never keeps the previous entry's nickname
     * color.
     */
    fun setLabelColor(labelColor: Int?) {
        if (labelColor != null) {
            binding.tvReplyNickName.setTextColor(labelColor)
        } else {
            binding.tvReplyNickName.setTextColor(ColorUtil2.getColorValue(R.color._8A8A8F))
        }

    }

    fun bind(replyBean: ReplyOfMessageList, labelColor: Int?) {
        binding.tvReplyNickName.text = replyBean.replyNickNameStr
        // 名字颜色
        setLabelColor(labelColor)
        EmojiReplaceUtil.replaceEmoji(
            binding.ivReplyEmoji,
            SpannableString(replyBean.emojiCommonLabel)
        )
    }
}
