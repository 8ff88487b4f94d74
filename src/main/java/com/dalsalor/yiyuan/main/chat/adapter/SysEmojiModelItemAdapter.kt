package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.EmojiSysModelItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.SysEmojiModelItemViewHolder
import app.core.common.callback.EmojiSelectCallback

/**
 * The emoji grid of one system emoji tab; a tap reports the emoji and whether it came from the
 * recently used tab.
 */
class SysEmojiModelItemAdapter(
    private val isRecentTab: Boolean,
    emojiList: ArrayList<OnLineEmojiDetailBean>?,
    private val onEmojiClickListener: EmojiSelectCallback?
) : RecyclerView.Adapter<SysEmojiModelItemViewHolder>() {

    private val emojiList: ArrayList<OnLineEmojiDetailBean> = emojiList ?: ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SysEmojiModelItemViewHolder {
        val binding = EmojiSysModelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SysEmojiModelItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SysEmojiModelItemViewHolder, position: Int) {
        holder.bindEmoji(isRecentTab, emojiList, position, onEmojiClickListener)
    }

    override fun getItemCount(): Int = emojiList.size
}
