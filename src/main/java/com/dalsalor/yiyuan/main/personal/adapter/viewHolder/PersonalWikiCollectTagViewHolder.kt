/*
 * Shows one collected wiki tag name in a list row; bind only sets the text and adds no click
 * handling.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemPersonalWikiTagBinding

class PersonalWikiCollectTagViewHolder(private val binding: ItemPersonalWikiTagBinding):
    RecyclerView.ViewHolder(binding.root) {
    fun bind(tagName:String){
        binding.tagText.text = tagName
    }
}
