package com.dalsalor.yiyuan.main.welfare.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare.WelfareTypeSelectBean
import com.dalsalor.yiyuan.databinding.WelfareTypeItemBinding
import com.dalsalor.yiyuan.main.welfare.adapter.viewholder.WelfareTypeItemViewHolder

/**
 * A row of welfare types to choose one from; a click selects that type only and tells the
 * listener.
 */
class WelfareTypeSelectAdapter(
    private val types: List<WelfareTypeSelectBean>,
    private val onSelectListener: OnSelectListener
) : RecyclerView.Adapter<WelfareTypeItemViewHolder>() {

    interface OnSelectListener {
        fun onSelect(adapterPosition: Int, typePosition: Int)
    }

    private val selectListener = object : OnSelectListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun onSelect(adapterPosition: Int, typePosition: Int) {
            types.forEachIndexed { index, bean -> bean.select = index == adapterPosition }
            notifyDataSetChanged()
            onSelectListener.onSelect(adapterPosition, typePosition)
        }
    }

    override fun getItemCount(): Int = types.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelfareTypeItemViewHolder {
        return WelfareTypeItemViewHolder(
            WelfareTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: WelfareTypeItemViewHolder, position: Int) {
        holder.bindItem(types[position], types.size, position, selectListener)
    }
}
