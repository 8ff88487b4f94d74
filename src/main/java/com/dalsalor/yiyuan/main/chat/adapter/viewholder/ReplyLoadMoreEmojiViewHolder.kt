/*
 * Wraps NimItemReplyLoadEmojiBinding as a RecyclerView item and exposes the binding; it binds no
 * data itself.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.NimItemReplyLoadEmojiBinding

class ReplyLoadMoreEmojiViewHolder(
    val binding: NimItemReplyLoadEmojiBinding
) : RecyclerView.ViewHolder(binding.root)
