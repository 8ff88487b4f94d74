/*
 * Shows a list of untyped elements in ItemCommonShareBinding rows. Every holder is built with the
 * same onManage function and is given its raw element on bind.
 */
package com.dalsalor.yiyuan.dialog.share.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommonShareBinding
import com.dalsalor.yiyuan.dialog.share.adapter.viewholder.CommonShareViewHolder

/**
 * Elements may be of any type and are passed unchanged to CommonShareViewHolder.bind.
 */
class CommonShareAdapter constructor(private val dataList: List<Any>, private val onManage: (Any)->Unit) : RecyclerView.Adapter<CommonShareViewHolder>() {
    companion object {
        val TYPE_TITLE = 1
        val TYPE_HEADER = 2
        val TYPE_ITEM = 3
        val TYPE_DIVIDER = 4
        val TYPE_FOOTER = 5
        val TYPE_GRID = 6
        val TYPE_LIST = 7
        val TYPE_BANNER = 8
        val TYPE_EMPTY = 9
    }

    /**
     * onCreateViewHolder ignores viewType, so every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonShareViewHolder {
        val binding = ItemCommonShareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder receives the same onManage function, so every row reports to one callback.
        return CommonShareViewHolder(binding,onManage)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: CommonShareViewHolder, position: Int) {
        holder.bind(dataList[position])
    }
}
