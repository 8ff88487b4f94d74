/*
 * Lists CommunityReasonBean rows with single selection. A holder reports a pick through the
 * listener handed to it in bind. That listener marks only the picked index as selected, tells the
 * outer listener, and then redraws all rows.
 */
package com.dalsalor.yiyuan.dialog.share.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.share.CommunityReasonBean
import com.dalsalor.yiyuan.databinding.LayoutTwiceReasonItemBinding
import com.dalsalor.yiyuan.dialog.share.adapter.viewholder.TwiceReasonViewHolder

class TwiceReasonAdapter(var dataList: ArrayList<CommunityReasonBean>, var listener: OnReasonSelectedListener) : RecyclerView.Adapter<TwiceReasonViewHolder>() {

    /**
     * Serves both as the outer callback and as the per-row callback given to each holder.
     */
    interface OnReasonSelectedListener {
        fun onReasonSelected(index: Int, reasonBean: CommunityReasonBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TwiceReasonViewHolder {
        val binding = LayoutTwiceReasonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TwiceReasonViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: TwiceReasonViewHolder, position: Int) {
        holder.bind(dataList[position], position, object : OnReasonSelectedListener {
            override fun onReasonSelected(index: Int, reasonBean: CommunityReasonBean) {
                // Keeps exactly one bean selected. With 4 rows and index 2, rows 0, 1 and 3 become
                // false and row 2 becomes true. This changes the beans inside dataList itself.
                for (i in dataList.indices) {
                    dataList[i].selected = i == index
                }

                listener.onReasonSelected(index, reasonBean)
                // Rebinds every row so the row picked before redraws as unselected.
                notifyDataSetChanged()
            }

        })
        holder.binding.executePendingBindings()
    }
}
