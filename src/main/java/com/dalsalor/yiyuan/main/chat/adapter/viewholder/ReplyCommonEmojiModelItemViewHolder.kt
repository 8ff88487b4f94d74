/*
 * Shows one common emoji in the reply picker and forwards taps to a callback. An item whose
 * emojiCommonLabel and emojiCommonName both equal emojiIconTag acts as a toggle: it shows a fixed
 * icon and, when tapped, has its arrow expanded or collapsed through AppManager. Any other item
 * shows its emoji, taken from the EmojiTagManager cache by id or loaded from its URL.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.LayoutReplyCommonEmojiItemBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.bumptech.glide.Glide
import com.welvezo.youxiaofugdtyz01.R
import app.core.common.callback.EmojiDetailCallback
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.sq.analytics.GlideImageEngine

class ReplyCommonEmojiModelItemViewHolder(
    var binding: LayoutReplyCommonEmojiItemBinding
) : RecyclerView.ViewHolder(binding.root) {



    /**
     * Loads emojiCommonUrl only when the cache has no drawable for emojiCommonId.
     */
    fun loadEmojiIcon(onLineEmojiDetailBean: OnLineEmojiDetailBean) {
        if (emojiIconTag != onLineEmojiDetailBean.emojiCommonLabel || emojiIconTag != onLineEmojiDetailBean.emojiCommonName) {
            //表情缓存资源管理器，用于存放表情包与显示表情icon
            val instance = EmojiTagManager.getInstance().getDrawableById(
                onLineEmojiDetailBean.emojiCommonId
            )
            if (null == instance){
                GlideImageEngine.instance.loadImage(
                    binding.root.context,
                    onLineEmojiDetailBean.emojiCommonUrl,
                    binding.ivReplyCommonEmoji
                )
            }else{
                binding.ivReplyCommonEmoji.setImageDrawable(instance)
            }

        }else{
            Glide.with(binding.root.context).load(R.drawable.message_open_emoji_icon).into(binding.ivReplyCommonEmoji)
        }
    }

    /**
     * The click reads bean[position] when tapped, from the list passed at bind time; without a
     * callback, a tap does nothing, not even the toggle.
     */
    fun bind(
        bean: ArrayList<OnLineEmojiDetailBean>,
        position: Int,
        onEmojiDetailCallback: EmojiDetailCallback?
    ) {
        loadEmojiIcon(bean[position])
        binding.ivReplyCommonEmoji.setOnClickListener {
            if (null != onEmojiDetailCallback) {
                onEmojiDetailCallback.onEmojiDetail(bean[position])
                updateCheckedState(bean[position])
            }
        }
    }

    /**
     * Acts only on the toggle item; the view tag is cast to Boolean, with null or false expanding
     * and true collapsing.
     */
    fun updateCheckedState(onLineEmojiDetailBean: OnLineEmojiDetailBean){
        if (emojiIconTag == onLineEmojiDetailBean.emojiCommonLabel && emojiIconTag == onLineEmojiDetailBean.emojiCommonName){
            var checked = binding.ivReplyCommonEmoji.tag
            if (null == checked){
                AppManager.expandArrow(binding.ivReplyCommonEmoji)
            }else{
                if (checked as Boolean){
                    AppManager.collapseArrow(binding.ivReplyCommonEmoji)
                }else{
                    AppManager.expandArrow(binding.ivReplyCommonEmoji)
                }
            }
        }
    }
    private val emojiIconTag = "change_emoji_icon"
}
