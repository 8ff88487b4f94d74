/*
 * Shows reward types as a single-choice list and reports the chosen type to one listener. setData
 * replaces the list and resets the choice to the first item, a click moves the choice and redraws
 * the old and new rows, and getSelectedItem reads the current choice. The listener must be set
 * before setData to get the first-item callback.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.RewardTypeBean
import com.dalsalor.yiyuan.databinding.ItemRewardTypeSwitchLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.RewardTypeSwitchViewHolder

class RewardTypeSwitchAdapter : RecyclerView.Adapter<RewardTypeSwitchViewHolder>() {
    private val rewardTypes = mutableListOf<RewardTypeBean>()
    private var selectedPosition = 0
    private var onTypeSelectedListener: ((RewardTypeBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardTypeSwitchViewHolder {
        return RewardTypeSwitchViewHolder(ItemRewardTypeSwitchLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = rewardTypes.size

    fun setData(list: List<RewardTypeBean>) {
        rewardTypes.apply {
            clear()
            addAll(list)
            selectedPosition = 0
            // An empty list fires no callback and leaves getSelectedItem returning null.
            rewardTypes.getOrNull(0)?.let { type ->
                onTypeSelectedListener?.invoke(type)
            }
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RewardTypeSwitchViewHolder, position: Int) {
        val bean = rewardTypes[position]
        holder.bind(selectedPosition == position, bean)
        holder.itemView.setOnClickListener {
            val lastSelectedPosition = selectedPosition
            // layoutPosition is read at click time, so the choice follows the row's current place.
            // For example, with row 0 selected, tapping row 2 rebinds rows 0 and 2 and reports the
            // bean at 2, while tapping row 0 again does nothing.
            val layoutPosition = holder.layoutPosition
            if (lastSelectedPosition == layoutPosition) return@setOnClickListener
            selectedPosition = layoutPosition
            notifyItemChanged(lastSelectedPosition)
            notifyItemChanged(selectedPosition)
            onTypeSelectedListener?.invoke(bean)
        }
    }

    fun getSelectedItem(): RewardTypeBean? {
        return rewardTypes.getOrNull(selectedPosition)
    }

    fun setOnTypeSelectedListener(listener: ((RewardTypeBean) -> Unit)?) {
        onTypeSelectedListener = listener
    }
}
