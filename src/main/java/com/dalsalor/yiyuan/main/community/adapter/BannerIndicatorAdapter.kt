/*
 * Renders one indicator dot per Boolean in indicatorList, marking a dot selected when its flag is
 * true. setSelectedIndicator rewrites the flags and redraws every dot.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.ItemCommunityBannerIndicatorBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BannerIndicatorViewHolder

class BannerIndicatorAdapter(private val indicatorList: MutableList<Boolean>): RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    override fun getItemCount(): Int {
        return indicatorList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCommunityBannerIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerIndicatorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as BannerIndicatorViewHolder).binding){
            setSelected(indicatorList[position])
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedIndicator(index: Int){
        // Exactly one flag ends up true when index is in range; an out-of-range index clears them
        // all. The list is changed in place, so any other holder of it sees the update.
        indicatorList.forEachIndexed { i, _ ->
            indicatorList[i] = i == index
        }
        notifyDataSetChanged()
    }
}
