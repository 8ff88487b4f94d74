package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.databinding.ItemCommunityCircleBinding

/**
 * One circle of the circle list. item_community_circle has no child views yet, so a bind shows the
 * circle's name and description as the row's accessible text only.
 */
class CircleItemViewHolder(val binding: ItemCommunityCircleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(info: CommunityCircleInfo, isFollowTab: Boolean) {
        binding.root.contentDescription = if (isFollowTab) info.circleName else "${info.circleName} ${info.circleDesc}"
        binding.executePendingBindings()
    }
}
