package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.FragmentChoicenessItemBinding
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity

import qsch.qtech.sq.analytics.EventTracker
import app.shared.core.module.rank.view.binding.TeamMemberInfo

class ChoicenessViewHolder(
    var binding: FragmentChoicenessItemBinding
) : RecyclerView.ViewHolder(binding.root), TeamMemberInfo {
    fun bind(
        position: Int,
        bean: CategoryGameBean,
        tagId: String,
        tagName: String
    ) {
        binding.includeChoicenessLayout.apply {
            // Positions are zero-based, so indices 0, 1 and 2 get the top-three styling.
            setTopThree(position < 3)
            setCategoryGameBean(bean)
            // Rank number and background are chosen from the same position that drives the
            // top-three flag.
            bindRankNum(
                binding.root.context,
                position,
                viewBg,
                ivRankNumIcon,
                num
            )

            bindSortDesc(
                binding.root.context,
                position,
                bean.recommendReason,
                llSortDescRoot,
                ivSortDesc,
                tvSortDesc
            )

            bindTags(
                bean,
                tagDivision2,
                tagDivision3,
                tvTag1,
                tvTag2
            )

            itemRoot.setOnClickListener {
                // Record the click with the current tag id and name before opening the game
                // details.
                EventTracker.y8(
                    bean.gameName,
                    bean.gameId,
                    1,
                    tagId,
                    tagName
                )
                val trackData = buildTrackData(position, tagId, tagName)

                // The classify data carries the tag id, so the details page knows which category
                // the visit came from.
                GameInfoActivity.jump(
                    binding.root.context,
                    bean.gameId,
                    GrowingData.createClassifyData(bean.gameId.toString(), bean.gameName, tagId),
                    trackData
                )
            }
        }
    }
}
