/*
 * Lists group notices with a single row type. Each row gets a freshly inflated
 * NimItemGroupNoticeBinding wrapped in a NimNoticeHoler. On bind, the element is cast to
 * NimNoticeBean and handed to that holder. The list is fixed at construction.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.NimNoticeBean
import com.dalsalor.yiyuan.databinding.NimItemGroupNoticeBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NimNoticeHoler

class NimNoticeAdapter: LoadAdapter<RecyclerView.ViewHolder> {

    private var items: List<Any>

    constructor(data: List<Any>) {
        items = data
    }

    override fun getDataItemCount(): Int {
        return items.size
    }

    /**
     * Overwritten by every onCreateDataViewHolder call, so it refers only to the most recently
     * inflated row.
     */
    private lateinit var mBinding: NimItemGroupNoticeBinding

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mBinding = NimItemGroupNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NimNoticeHoler(mBinding)
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An element that is not a NimNoticeBean throws ClassCastException here.
        val data = items[position] as NimNoticeBean
        holder as NimNoticeHoler
        holder.bind(data)
    }


}
