package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.databinding.ItemCommunityCircleBinding

/**
 * One circle of the circle list: its name, and under it its description.
 */
class CircleItemViewHolder(val binding: ItemCommunityCircleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(info: CommunityCircleInfo, isFollowTab: Boolean) {
        binding.tvCircleName.text = info.circleName
        binding.tvCircleDesc.text = info.circleDesc
        binding.tvCircleDesc.isVisible = info.circleDesc.isNotEmpty()
        binding.executePendingBindings()
    }
}
