/*
 * Shows the community modules as a row of category chips and hands the tapped module to
 * onItemClick. The chip's selected state comes from item.isSelected. This adapter does not change
 * selection; the caller must update the items and refresh the list. Margins put an edge padding at
 * both ends of the row and a 12dp gap between chips.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cloud.talrolor.common.user.ext.DimenUtils
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.databinding.ItemPostCategoryBinding
import com.welvezo.youxiaofugdtyz01.R

class PostCategoryAdapter(
    private val items: List<CommunityModule>,
    private val onItemClick: (CommunityModule) -> Unit
) : RecyclerView.Adapter<PostCategoryAdapter.Holder>() {

    class Holder(val binding: ItemPostCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemPostCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        val spaceEdge = context.resources.getDimensionPixelSize(R.dimen.edit_post_common_horizontal_padding)
        (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // With 3 items: position 0 gets the edge start and a 12dp end, position 1 gets a 12dp
            // end, and position 2 gets the edge end. With a single item the first branch wins, so
            // there is no edge end.
            if (position == 0) {
                marginStart = spaceEdge
                marginEnd = DimenUtils.dp2px(12)
            } else if (position == items.lastIndex) {
                // The start is reset to 0 because a recycled view may have been the first chip.
                marginStart = 0
                marginEnd = spaceEdge
            } else {
                marginStart = 0
                marginEnd = DimenUtils.dp2px(12)
            }
            // Assigning the params back applies the new margins.
            holder.binding.root.layoutParams = this
        }
        holder.binding.tvCategory.text = item.moduleName
        holder.binding.tvCategory.isSelected = item.isSelected
        holder.binding.root.setOnClickListener { onItemClick(item) }
    }
}
