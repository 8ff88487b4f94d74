/*
 * Shows ShareGroupInfo entries as RecyclerView rows through data binding. onBindViewHolder fills
 * each row and hands its index in data to itemClick when the row is tapped.
 */
package com.dalsalor.yiyuan.dialog.nim.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo
import com.dalsalor.yiyuan.databinding.ItemShareGroupBinding
import com.dalsalor.yiyuan.dialog.nim.adapter.viewholder.GroupSelectViewHolder

class GroupSelectAdapter(var data: ArrayList<ShareGroupInfo>, var itemClick: (Int) -> Unit):
    RecyclerView.Adapter<GroupSelectViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupSelectViewHolder {
        val binding = ItemShareGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupSelectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupSelectViewHolder, position: Int) {
        holder.binding.setGroup(data[position])
        // Applies the binding at once, so a recycled row shows the new group before it is drawn.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener {
            itemClick(position)
        }
    }
}
