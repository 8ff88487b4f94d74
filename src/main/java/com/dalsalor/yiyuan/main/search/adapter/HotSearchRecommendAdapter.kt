/*
 * Feeds each NewSearchBean into HotSearchRecommendViewHolder.bind, along with the adapter's
 * current search text and recommend type. Both values are set through plain setters that do not
 * notify the adapter. Rows already on screen keep their old values until they are bound again or
 * the caller refreshes the list.
 */
package com.dalsalor.yiyuan.main.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.search.NewSearchBean
import com.dalsalor.yiyuan.databinding.LayoutSearchHotSameBodyBinding
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import com.dalsalor.yiyuan.main.search.adapter.viewholder.HotSearchRecommendViewHolder

class HotSearchRecommendAdapter(
    var activity: SearchActivity,
    private var dataBean: MutableList<NewSearchBean>,
) : RecyclerView.Adapter<HotSearchRecommendViewHolder>() {

    /**
     * Stays 0 until setRecommendType is called, and is read on every bind.
     */
    private var recommendType: Int = 0

    private var searchText: String = ""

    /**
     * Affects only rows bound after this call, because no notify is issued.
     */
    fun setSearchText(text: String) {
        this.searchText = text
    }

    override fun getItemCount(): Int {
        return dataBean.size
    }

    fun setRecommendType(recommendType: Int) {
        this.recommendType = recommendType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotSearchRecommendViewHolder {
        val binding = LayoutSearchHotSameBodyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HotSearchRecommendViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HotSearchRecommendViewHolder, position: Int) {
        // The search text and type are read at bind time, so each row gets whatever values the
        // setters last stored.
        holder.bind(activity, dataBean[position], searchText, recommendType)
    }
}
