/*
 * Shows group members in a horizontal list of fixed 50dp cells, binding each GroupNimUserInfo
 * through NimSettingMemberHolder using LoadAdapter's data-row hooks. setItems replaces the whole
 * list. The optional addDecoration spaces five cells evenly across the screen width. Every cell's
 * click goes to one listener that receives no argument.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.GroupNimUserInfo
import com.dalsalor.yiyuan.databinding.NimSettingMemberItemBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NimSettingMemberHolder
import com.dalsalor.yiyuan.main.home.view.TopicDecoration
import qsch.qtech.qtech.user.DensityUtils

class NimMemberHorizontalAdapter: LoadAdapter<RecyclerView.ViewHolder> {

    /**
     * Set only by the Activity constructor, and addDecoration reads screen and density values
     * through it.
     */
    private var context: Context? = null

    private var items: List<GroupNimUserInfo>

    private var onItemClickListener: OnItemClickListener2? = null

    constructor(data: List<GroupNimUserInfo>) {
        items = data
    }

    constructor(data: List<GroupNimUserInfo>, context: Activity) {
        this.context = context
        items = data
    }

    fun setOnItemClickListener(onItemClick: OnItemClickListener2) {
        this.onItemClickListener = onItemClick
    }

    fun setItems(data: List<GroupNimUserInfo>) {
        items = data
        // Every row is redrawn because no diff is computed between the old and new lists.
        notifyDataSetChanged()
    }

    override fun getDataItemCount(): Int {
        return items.size
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = NimSettingMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NimSettingMemberHolder(binding)
    }

    fun addDecoration(recyclerView: RecyclerView) {
        // 一行 5 个 50dp 的条目，剩余宽度均分为 6 份间距
        val padding = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 50)*5)/6
        // Worked: a 1080px screen at density 3 makes 50dp equal 150px, so (1080 - 750) / 6 gives a
        // 55px gap, with integer division dropping any remainder. A screen too narrow for five
        // cells gives a non-positive gap and no decoration.
        if (padding > 0) recyclerView.addItemDecoration(TopicDecoration(padding))
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as NimSettingMemberHolder
        holder.bind(items[position])
        // The listener is read at click time, so one set after binding still applies, but it is
        // not told which member was tapped.
        holder.binding.root.setOnClickListener {
            onItemClickListener?.onItemClick()
        }
    }

    interface OnItemClickListener2 {
        fun onItemClick()
    }

}
