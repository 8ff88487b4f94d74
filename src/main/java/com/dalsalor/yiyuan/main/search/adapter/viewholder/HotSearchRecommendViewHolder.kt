/*
 * Binds a hot-search recommendation row: it copies the bean's game list into a fresh SearchAdapter
 * on the nested recycler, replaces the margin decoration, and passes the search text and type on
 * to the adapter. It then sets the title and list visibility on the binding. Each bind builds a
 * new adapter and layout manager, so no items from a previously bound bean stay on screen.
 */
package com.dalsalor.yiyuan.main.search.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.search.NewSearchBean
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.dalsalor.yiyuan.custom.refresh.BanScrollLinearLayoutManager
import com.dalsalor.yiyuan.databinding.LayoutSearchHotSameBodyBinding
import com.dalsalor.yiyuan.main.home.view.MarginSearchDecoration
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import com.dalsalor.yiyuan.main.search.adapter.SearchAdapter
import qsch.qtech.qtech.user.DensityUtils

class HotSearchRecommendViewHolder(var binding: LayoutSearchHotSameBodyBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(activity: SearchActivity,bean: NewSearchBean,searchText:String, searchType:Int){
        // Items get 9 dp of horizontal and 15 dp of vertical spacing, converted to pixels for
        // MarginSearchDecoration.
        val horizontalSpaceWidth: Int = DensityUtils.dp2px(activity, 9)
        val verticalSpaceWidth: Int = DensityUtils.dp2px(activity, 15)
        val list :MutableList<SearchBean> = mutableListOf()
        list.addAll(bean.gameShowVoList)
        val adapter = SearchAdapter(activity,list)
        adapter.setHasStableIds(true)
        val linearLayoutManager = BanScrollLinearLayoutManager(activity)
        binding.hotSameRecycler.layoutManager = linearLayoutManager
        binding.hotSameRecycler.adapter = adapter
        // Drop decorations left over from a previous bind before adding a new one
        for (i in 0 until binding.hotSameRecycler.itemDecorationCount) {
            binding.hotSameRecycler.removeItemDecoration(binding.hotSameRecycler.getItemDecorationAt(i))
        }
        binding.hotSameRecycler.addItemDecoration(
            MarginSearchDecoration(
                horizontalSpaceWidth,
                verticalSpaceWidth
            )
        )
        adapter.setSearchText(searchText)
        adapter.setSearchType(searchType)
        binding.setTitle(bean.recommend)
        // The list is shown only when the bean's gameShowVoList had at least one entry.
        binding.setShowList(list.isNotEmpty())
    }
}
