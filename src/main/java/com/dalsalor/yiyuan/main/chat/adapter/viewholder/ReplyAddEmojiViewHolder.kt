/*
 * Wraps NimItemReplyAddEmojiBinding as a RecyclerView item and exposes the binding; it binds no
 * data itself.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.NimItemReplyAddEmojiBinding

class ReplyAddEmojiViewHolder(
    val binding: NimItemReplyAddEmojiBinding
) : RecyclerView.ViewHolder(binding.root)
