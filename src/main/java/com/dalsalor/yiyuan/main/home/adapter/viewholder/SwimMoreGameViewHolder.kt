/*
 * Binds a card whose horizontal list shows the open-service games carried by the recommendation
 * bean.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.lib.app.feature.home.card.CardReportCallback
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemSwimMoreGameOpenTimeBinding
import com.dalsalor.yiyuan.main.home.adapter.OpenServiceGameAdapter

/**
 * 轮播内容更多游戏视图持有者
 */
class SwimMoreGameViewHolder(private val binding: ItemSwimMoreGameOpenTimeBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * 绑定数据
     * @param recommendResultBean 推荐数据
     * @param listener 监听器
     */
    fun bindData(recommendResultBean: RecommendResultBean, listener: CardReportCallback?) {
        // The bean is handed to the layout binding before the list is filled.
        binding.setRecommend(recommendResultBean)

        // 开服游戏
        val openServiceGameData = recommendResultBean.openServiceList
        // When the list is null, the recycler view's adapter is cleared.
        if (openServiceGameData != null) {
            // Every bind creates a new adapter and a new horizontal LinearLayoutManager, so
            // nothing is reused from an earlier bind of this holder.
            binding.recyclerView.adapter = OpenServiceGameAdapter(openServiceGameData, listener)
            binding.recyclerView.layoutManager = LinearLayoutManager(
                binding.root.context, RecyclerView.HORIZONTAL, false
            )
        } else {
            binding.recyclerView.adapter = null
        }
    }
}
