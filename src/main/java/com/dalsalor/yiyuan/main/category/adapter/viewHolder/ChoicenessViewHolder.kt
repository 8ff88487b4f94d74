/*
 * Binds one ranked CategoryGameBean row into the included sort-item layout and opens the game's
 * detail page on tap. bind sets the highlight flag and bean, and hands the views to
 * RankItemBinder's rank number, description and tag helpers. It then installs a click listener
 * that records an event, builds rank tracking data from the position and tag, and passes that data
 * along with classify data to GameInfoActivity.jump.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import com.dalsalor.yiyuan.databinding.SortItemCommonLayoutBinding

import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.FragmentChoicenessItemBinding
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity

import qsch.qtech.sq.analytics.EventTracker
import app.shared.core.module.rank.view.binding.RankItemBinder

class ChoicenessViewHolder(
    var binding: FragmentChoicenessItemBinding
) : RecyclerView.ViewHolder(binding.root), RankItemBinder {

    /** The shared sort-item layout included in this row. */
    private val itemBinding: SortItemCommonLayoutBinding
        get() = DataBindingUtil.bind<SortItemCommonLayoutBinding>(binding.includeChoicenessLayout)!!
    fun bind(
        position: Int,
        bean: CategoryGameBean,
        tagId: String,
        tagName: String
    ) {
        // itemBinding's getter binds the included view afresh on each read, so it is read once
        // here and the apply block works on that one binding.
        itemBinding.apply {
            // Only the first three positions are highlighted: 0, 1 and 2 are, 3 is not.
            setHighlighted(position < 3)
            setCategoryGameBean(bean)
            bindRankNumber(
                binding.root.context,
                position,
                viewBackground,
                highlightIcon,
                titleText
            )

            bindSortDesc(
                binding.root.context,
                position,
                bean.recommendReason,
                midLayout,
                sortDescIcon,
                sortDescText
            )

            bindTags(
                bean,
                tagDivision2,
                tagDivision3,
                tagText1,
                tagText2
            )

            // The listener captures this bind's position, bean and tag, so rebinding the holder
            // replaces it with current values.
            itemRoot.setOnClickListener {
                EventTracker.y8(
                    bean.gameName,
                    bean.gameId,
                    1,
                    tagId,
                    tagName
                )
                val trackData = buildRankTrack(position, tagId, tagName)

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
