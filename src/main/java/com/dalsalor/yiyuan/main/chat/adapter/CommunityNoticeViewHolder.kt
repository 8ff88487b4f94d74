/*
 * Wraps the inflated notice item binding, so CommunityNoticeAdapter can set its notice and attach
 * the click handler to its root.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityNoticeBinding

class CommunityNoticeViewHolder(val binding: ItemCommunityNoticeBinding)
    : RecyclerView.ViewHolder(binding.root) {
}
