/*
 * Feeds a mixed community list where each entry is either an article or a list of hot-search or
 * banner beans, picking a view type from the entry and a matching view holder. Article rows get
 * displayMode, the like and article callbacks, and a refresh hook that rebinds the changed
 * article. Banner rows share the optional bannerHelper. An update with a payload on an article row
 * refreshes only its counts instead of rebinding the whole row.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.bean.community.HotSearchBean
import com.dalsalor.yiyuan.databinding.ItemArticleBannerBinding
import com.dalsalor.yiyuan.databinding.ItemArticleSearchBinding
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleBinding
import com.dalsalor.yiyuan.helper.BannerLoopHelper
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.community.adapter.viewholder.ArticleItemViewHolder
import com.dalsalor.yiyuan.main.community.adapter.viewholder.ArticleSearchViewHolder
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BannerViewHolder

class ArticleItemAdapter(data: List<Any>,
                         private val displayMode: Int,
                         private val hotSearchBack: ((hotSearchBean: HotSearchBean) -> Unit),
                         private val likeCallBack: ((articleInfoBean: ArticleInfoBean) -> Unit),
                         private val articleCallBack: ((articleInfoBean: ArticleInfoBean) -> Unit),
                         private val bannerHelper: BannerLoopHelper?
): LoadAdapter<RecyclerView.ViewHolder>() {

    private var items: List<Any> = data

    override fun getDataItemCount(): Int {
        return items.size
    }


    /**
     * A list is classified by its first element. Empty lists, lists of other types, non-list
     * entries and positions past the data all fall back to type 0, the article row.
     */
    override fun getDataItemViewType(position: Int): Int {
        if (position >= items.size) return 0
        val item = items[position]
        if (item is List<*> && item.isNotEmpty()) {
            when {
                item[0] is HotSearchBean -> {
                    return HOT_SEARCH_VIEW_TYPE
                }
                item[0] is BannerInfoBean -> {
                    return BANNER_VIEW_TYPE
                }
            }
        }

        return 0
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            BANNER_VIEW_TYPE -> {
                val binding = ItemArticleBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder(binding, bannerHelper)
            }

            HOT_SEARCH_VIEW_TYPE -> {
                val binding = ItemArticleSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ArticleSearchViewHolder(binding)
            }

            else ->{
                val binding = ItemCommunityArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ArticleItemViewHolder(displayMode, binding, likeCallBack)
            }
        }

    }

    /**
     * The casts follow the type chosen in getDataItemViewType, so every entry that is not a
     * hot-search or banner list must be an ArticleInfoBean.
     */
    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ArticleItemViewHolder ->{
                // The refresh hook finds the item with indexOf, so equality decides which row is
                // notified. An item no longer in the list is ignored.
                holder.bind(items[position] as ArticleInfoBean, displayMode, { item ->
                    val index = getData().indexOf(item)
                    if (index != -1) notifyItemChanged(index)
                }, articleCallBack )
                // Applies the binding now rather than on the next frame, so the row is measured
                // with the new values.
                holder.binding.executePendingBindings()
            }
            is BannerViewHolder ->{
                holder.setData(items[position] as List<BannerInfoBean>)
            }

            is ArticleSearchViewHolder ->{
                holder.setHotSearchList(items[position] as List<HotSearchBean>, hotSearchBack)
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only article rows with a non-empty payload take the partial path. Everything else goes
        // through the full bind in the super class.
        if (holder !is ArticleItemViewHolder || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // 只部分更新
            holder.bindCounts(items[position] as ArticleInfoBean)
        }
    }

    fun getData(): List<Any> {
        return items
    }

    companion object {
        /**
         * Both values differ from 0, the article type, so the three row kinds never share recycled
         * holders.
         */
        private const val BANNER_VIEW_TYPE = 10002
        private const val HOT_SEARCH_VIEW_TYPE = 10001
    }
}
