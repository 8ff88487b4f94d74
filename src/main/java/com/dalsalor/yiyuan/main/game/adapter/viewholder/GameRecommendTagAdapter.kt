/*
 * Recycler adapter for recommended-game tags. Each row inflates ItemGameRecommendTagBinding and
 * gets its bean set as the binding's item, leaving all display to the layout's data binding.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.details.GameRecommendTagBean
import com.dalsalor.yiyuan.databinding.ItemGameRecommendTagBinding

class GameRecommendTagAdapter : MVVMBaseQuickAdapter<GameRecommendTagBean, MVVMBaseViewHolder<ItemGameRecommendTagBinding>>(null) {
    /**
     * Inflated with attachToParent set to false because the RecyclerView adds the row itself.
     */
    override fun createBinding(parent: ViewGroup): ViewBinding =
        ItemGameRecommendTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun convert(
        holder: MVVMBaseViewHolder<ItemGameRecommendTagBinding>,
        item: GameRecommendTagBean
    ) {
        holder.binding.item = item
    }
}
