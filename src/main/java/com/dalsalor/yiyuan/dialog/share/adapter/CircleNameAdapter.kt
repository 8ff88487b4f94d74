/*
 * Shows a list of SearchCircleNameBean rows. Each bound holder gets its bean, a flag for whether
 * it is the last row, and the shared SearchCircleSelectCallback.
 */
package com.dalsalor.yiyuan.dialog.share.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.callback.SearchCircleSelectCallback
import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean
import com.dalsalor.yiyuan.databinding.LayoutCircleNameItemBinding
import com.dalsalor.yiyuan.dialog.share.adapter.viewholder.CircleNameViewHolder

class CircleNameAdapter(private var circleNameList: List<SearchCircleNameBean>, private var listener: SearchCircleSelectCallback) : RecyclerView.Adapter<CircleNameViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleNameViewHolder {
        val binding = LayoutCircleNameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CircleNameViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return circleNameList.size
    }

    override fun onBindViewHolder(holder: CircleNameViewHolder, index: Int) {
        // isLast is true only at the final index; with 3 items, only index 2 gets true.
        val isLast: Boolean = if (circleNameList.isNotEmpty()) {
            index == circleNameList.size - 1
        } else {
            false
        }
        holder.bind(circleNameList[index], isLast, listener)
        // Applies pending data-binding changes now rather than on the next frame, so a recycled
        // row never shows the old values.
        holder.binding.executePendingBindings()
    }
}
