package com.dalsalor.yiyuan.main.chat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.databinding.EmojiSysModelListLayoutBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.SysEmojiModelViewHolder
import app.core.common.callback.EmojiSelectCallback

/**
 * The system emoji tabs, one titled grid per tab; the "recently used" tab shows commonEmojiList.
 */
class SysEmojiModelAdapter(
    private val emojiTabs: List<SysEmojiBean>,
    private val commonEmojiList: ArrayList<OnLineEmojiDetailBean>,
    private val spanCount: Int = 7,
    private val totalItemWidth: Int = 0
) : RecyclerView.Adapter<SysEmojiModelViewHolder>() {

    private var emojiSelectCallback: EmojiSelectCallback? = null

    fun setEmojiSelectCallback(callback: EmojiSelectCallback?) {
        emojiSelectCallback = callback
        notifyItemRangeChanged(0, itemCount)
    }

    /** Shows the current content of commonEmojiList again. */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshData() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SysEmojiModelViewHolder {
        val binding = EmojiSysModelListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SysEmojiModelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SysEmojiModelViewHolder, position: Int) {
        holder.bind(spanCount, totalItemWidth, emojiTabs[position], commonEmojiList, emojiSelectCallback)
    }

    override fun getItemCount(): Int = emojiTabs.size
}
