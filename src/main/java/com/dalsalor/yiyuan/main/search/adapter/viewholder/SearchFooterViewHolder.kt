/*
 * Shows the end-of-results footer text with equal padding above and below.
 */
package com.dalsalor.yiyuan.main.search.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutNoMoreSearchBottomBinding
import qsch.qtech.qtech.user.DensityUtils

/**
 * 底部填充没有更多数据ViewHolder
 */
class SearchFooterViewHolder(var binding: LayoutNoMoreSearchBottomBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Padding is set again on each call, with 16 dp converted to pixels using the root view's
     * context.
     */
    fun bindText(text:String){
        val padding = DensityUtils.dp2px(binding.root.context, 16)
        binding.root.setPadding(0,padding,0,padding)
        binding.noMoreText.text = text
    }
}
