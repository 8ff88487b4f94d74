/*
 * Feeds a RecyclerView of page indicator marks, one row per entry in items, and only the size of
 * items is ever read. Each holder is told the total count, its own position and the selected
 * position, so it can draw its mark as selected or not.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.AdapterPlayGameIndicatorBinding
import com.dalsalor.yiyuan.main.user.adapter.viewholder.PlayingIndicatorHolder

class PlayGameIndicatorAdapter(data:List<Any>):RecyclerView.Adapter<PlayingIndicatorHolder>() {

    var items:List<Any> = data

    private var selectedPosition:Int = 0

    override fun getItemCount(): Int {
        return  items.size
    }

    /**
     * Redraws every row, because both the previously selected mark and the new one must change.
     */
    fun setSelectedPosition(position:Int){
        this.selectedPosition = position
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): PlayingIndicatorHolder {
        return PlayingIndicatorHolder(
            AdapterPlayGameIndicatorBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: PlayingIndicatorHolder, i: Int) {
        holder.updateIndicator(this.items.size, i, this.selectedPosition)
    }


}
