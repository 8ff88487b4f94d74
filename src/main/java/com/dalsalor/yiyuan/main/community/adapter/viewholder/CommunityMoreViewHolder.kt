/*
 * Fills one row of the more-options list by writing the given MoreDialogType's value into the
 * row's text view.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityMoreTextLayoutBinding
import com.dalsalor.yiyuan.enums.MoreDialogType

class CommunityMoreViewHolder(private val binding: ItemCommunityMoreTextLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(bean: MoreDialogType) {
        binding.moreText.setText(bean.value)
    }
}
