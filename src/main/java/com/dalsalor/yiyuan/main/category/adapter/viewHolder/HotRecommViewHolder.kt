package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemSortHotRecommBinding
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import app.shared.core.module.rank.view.binding.TeamMemberInfo
import qsch.qtech.sq.analytics.EventTracker

/**
 * 分类排行列表条目
 */
class HotRecommViewHolder(
    val binding: ItemSortHotRecommBinding
) : RecyclerView.ViewHolder(binding.root), TeamMemberInfo {

    /**
     * Binds one ranked row. position is the zero-based rank, so only positions 0, 1 and 2 get the
     * top-three styling.
     */
    fun bindItem(position: Int, dataBean: CategoryGameBean, tagId: String, tagName: String){
        binding.includeHotRecommLayout.setIsTopThree(position < 3)
        binding.includeHotRecommLayout.setCategoryGameBean(dataBean)

        // 绑定排名
        bindRankNumber(binding.root.context, position,
            binding.includeHotRecommLayout.viewBg, binding.includeHotRecommLayout.ivRankNumIcon, binding.includeHotRecommLayout.num)

        // 绑定分类描述
        bindSortDesc(binding.root.context, position, dataBean.recommendReason,
            binding.includeHotRecommLayout.llSortDescRoot, binding.includeHotRecommLayout.ivSortDesc, binding.includeHotRecommLayout.tvSortDesc)

        // 绑定标签
        bindTags(dataBean, binding.includeHotRecommLayout.tagDivision2,
            binding.includeHotRecommLayout.tagDivision3, binding.includeHotRecommLayout.tvTag1, binding.includeHotRecommLayout.tvTag2)

        // 点击事件
        binding.includeHotRecommLayout.itemRoot.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            // Uses the position given at bind time, so the row must be rebound whenever its rank
            // changes, or clicks report the old index.
            openGameInfo(dataBean, tagId, tagName, this, position)
        }
    }

    companion object {

        /**
         * The holder is passed in only for its context and its rank tracking data.
         */
        fun openGameInfo(
            bean: CategoryGameBean,
            tagId: String,
            tagName: String,
            holder: HotRecommViewHolder,
            index: Int
        ) {
            // The click event is sent before the detail screen opens, with the same tagId and
            // tagName used for the rank tracking data.
            EventTracker.categoryGameClick(bean.gameName, bean.gameId, 1, tagId, tagName)
            val trackData = holder.buildRankTrack(index, tagId, tagName)
            GameInfoActivity.jump(
                holder.binding.root.context,
                bean.gameId,
                GrowingData.createClassifyData(bean.gameId.toString(), bean.gameName, tagId),
                trackData
            )
        }
    }
}
