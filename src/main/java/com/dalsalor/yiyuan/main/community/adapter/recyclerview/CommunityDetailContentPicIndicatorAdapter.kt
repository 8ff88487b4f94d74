/*
 * Draws one indicator per picture, with each Boolean in the list saying whether that indicator is
 * shown as selected. The selection is applied through the root view's selected state, and every
 * indicator except the last gets a trailing gap.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityDetailContentPicIndicatorBinding
import com.welvezo.youxiaofugdtyz01.R

class CommunityDetailContentPicIndicatorAdapter(
    private val items: List<Boolean>
) : RecyclerView.Adapter<CommunityDetailContentPicIndicatorAdapter.Holder>() {

    class Holder(val binding: ItemCommunityDetailContentPicIndicatorBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemCommunityDetailContentPicIndicatorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return Holder(binding)
    }

    /**
     * Views are recycled, so the margin is set on every bind, including back to 0. With 3 items,
     * positions 0 and 1 get the gap and position 2 gets none.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.itemView.context
        val isSelected = items[position]
        holder.binding.root.isSelected = isSelected

        val itemParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        itemParams.marginEnd = if (position < itemCount - 1) {
            context.resources.getDimensionPixelSize(R.dimen.post_detail_pic_indicator_gap)
        } else {
            0
        }
        // Assigning the params back makes the view pick up the changed margin.
        holder.binding.root.layoutParams = itemParams
    }
}
