/*
 * Shows the reply-count link under a comment: the count string "3" becomes "共3条回复>".
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyFloorTextLayoutBinding

class CommunityReplyFloorTextViewHolder(private val binding: ItemCommunityReplyFloorTextLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(num: String) {
        binding.content.text = "共${num}条回复>"
    }
}
