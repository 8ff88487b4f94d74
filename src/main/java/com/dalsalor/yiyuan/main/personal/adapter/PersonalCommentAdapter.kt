/*
 * Lists published comments followed by a single footer row. getItemCount is the list size plus
 * one. The last position has footer type 2, and every other position has comment type 1. Footer
 * binding passes footerState and the empty-list text. Comment rows receive their data and a
 * divider flag that is true only on the last comment while more pages exist. setFooterState
 * refreshes only the last row, while setHasMore takes effect at the next bind.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult
import com.dalsalor.yiyuan.databinding.ItemPersonalCommentBinding
import com.dalsalor.yiyuan.databinding.LayoutPersonalFootBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalCommentViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalFootViewHolder

/**
 * 发表的评价 adapter
 */

class PersonalCommentAdapter(
        var dataBeanList: ArrayList<PersonalPublishCommentResult>,
        private val lifecycleCoroutineScope: LifecycleCoroutineScope

        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var hasMore = false

    /**
     * 底部栏状态
     */
    private var footerState = 0

    private val commentViewType = 1
    private val footViewType = 2

    override fun getItemCount(): Int {
        return dataBeanList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with 4 comments itemCount is 5, and only position 4 is the footer.
        return if (position + 1 >= itemCount) {
            footViewType
        } else {
            commentViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PersonalFootViewHolder) {
            holder.bindState(footerState, "暂无评价内容~")
            // Returning here keeps the footer position from ever indexing dataBeanList, which has
            // no entry for it.
            return
        }
        if (holder is PersonalCommentViewHolder) {
            if (dataBeanList.isNotEmpty()) {
                // For example, with 10 comments and hasMore true, only position 9 shows the
                // divider.
                val isShowDividerView = hasMore && position == dataBeanList.size - 1
                holder.setData(dataBeanList[position], isShowDividerView)
            }
            // Pending data-binding changes are applied now rather than on the next frame, so the
            // row measures with current data. This runs even when setData was skipped.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == footViewType) {
            val footView = LayoutPersonalFootBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
            )
            return PersonalFootViewHolder(footView)
        }

        return PersonalCommentViewHolder(
                ItemPersonalCommentBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                ), lifecycleCoroutineScope

        )
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * An unchanged state is a no-op. Otherwise only the footer at itemCount - 1 is rebound.
     */
    fun setFooterState(state: Int) {
        if (state == footerState) return
        footerState = state
        notifyItemChanged(itemCount - 1)
    }
}
