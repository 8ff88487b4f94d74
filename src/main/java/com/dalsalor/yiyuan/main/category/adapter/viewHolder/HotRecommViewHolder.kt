/*
 * Binds one row of a category ranking list and opens the game detail screen when the row is
 * tapped. bindItem sets the highlight flag and game bean on the included common sort-item layout,
 * then hands rank, description and tag rendering to the RankItemBinder methods along with that
 * layout's views. The click listener it installs calls the companion openGameInfo. That function
 * logs an analytics event, builds rank tracking data through the holder and starts
 * GameInfoActivity. Clicks reach openGameInfo only after bindItem has run, because the listener is
 * attached there.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import com.dalsalor.yiyuan.databinding.SortItemCommonLayoutBinding
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemSortHotRecommBinding
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import app.shared.core.module.rank.view.binding.RankItemBinder
import qsch.qtech.sq.analytics.EventTracker

/**
 * 分类排行列表条目
 */
class HotRecommViewHolder(
    val binding: ItemSortHotRecommBinding
) : RecyclerView.ViewHolder(binding.root), RankItemBinder {

    /** The shared sort-item layout included in this row. */
    private val itemBinding: SortItemCommonLayoutBinding
        get() = DataBindingUtil.bind<SortItemCommonLayoutBinding>(binding.includeHotRecommLayout)!!

    fun bindItem(position: Int, dataBean: CategoryGameBean, tagId: String, tagName: String){
        // Only positions 0, 1 and 2 get the highlight. When a recycled row is rebound at position
        // 3 or later, the flag is set back to false.
        itemBinding.setHighlighted(position < 3)
        itemBinding.setCategoryGameBean(dataBean)

        // 绑定排名
        bindRankNumber(binding.root.context, position,
            itemBinding.viewBackground, itemBinding.highlightIcon, itemBinding.titleText)

        // 绑定分类描述
        bindSortDesc(binding.root.context, position, dataBean.recommendReason,
            itemBinding.midLayout, itemBinding.sortDescIcon, itemBinding.sortDescText)

        // 绑定标签
        bindTags(dataBean, itemBinding.tagDivision2,
            itemBinding.tagDivision3, itemBinding.tagText1, itemBinding.tagText2)

        // 点击事件
        itemBinding.itemRoot.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            // The lambda keeps the position and dataBean from this bind call. A tap reports the
            // index the row was bound with, not one read at click time.
            openGameInfo(dataBean, tagId, tagName, this, position)
        }
    }

    companion object {

        fun openGameInfo(
            bean: CategoryGameBean,
            tagId: String,
            tagName: String,
            holder: HotRecommViewHolder,
            index: Int
        ) {
            EventTracker.categoryGameClick(bean.gameName, bean.gameId, 1, tagId, tagName)
            // The tracking payload comes from the RankItemBinder side of the holder, using the
            // same index and tag that the analytics call used.
            val trackData = holder.buildRankTrack(index, tagId, tagName)
            // The holder's root view supplies the Context, so this call needs a holder that is
            // still attached to a live screen.
            GameInfoActivity.jump(
                holder.binding.root.context,
                bean.gameId,
                GrowingData.createClassifyData(bean.gameId.toString(), bean.gameName, tagId),
                trackData
            )
        }
    }
}
