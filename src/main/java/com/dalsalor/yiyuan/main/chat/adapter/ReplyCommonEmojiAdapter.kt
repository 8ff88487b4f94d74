package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.LayoutReplyCommonEmojiItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ReplyCommonEmojiModelItemViewHolder
import app.core.common.callback.EmojiDetailCallback

/**
 * The row of recently used emojis above a message's reply panel; its last entry is the toggle
 * that opens all system emojis.
 */
class ReplyCommonEmojiAdapter(
    private val emojiList: ArrayList<OnLineEmojiDetailBean>,
    private val onEmojiDetailCallback: EmojiDetailCallback?
) : RecyclerView.Adapter<ReplyCommonEmojiModelItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyCommonEmojiModelItemViewHolder {
        val binding = LayoutReplyCommonEmojiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReplyCommonEmojiModelItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReplyCommonEmojiModelItemViewHolder, position: Int) {
        holder.bind(emojiList, position, onEmojiDetailCallback)
    }

    override fun getItemCount(): Int = emojiList.size
}
