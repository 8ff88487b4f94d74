/*
 * Shows a list of MoreDialogType options and reports a tapped option through onItemClick. Each
 * bind attaches a new listener that shares a last-click timestamp stored on the row view, so rapid
 * repeat taps on the same row are dropped. Set onItemClick before the user can tap; while it is
 * null, taps do nothing.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import app.core.logic.web.lastClickTime
import com.dalsalor.yiyuan.databinding.ItemCommunityMoreTextLayoutBinding
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityMoreViewHolder

class CommunityMoreAdapter(datas: List<MoreDialogType>) : RecyclerView.Adapter<CommunityMoreViewHolder>() {

    /**
     * Receives the type of the tapped row.
     */
    var onItemClick: ((type: MoreDialogType) -> Unit)? = null

    private val items: List<MoreDialogType> = datas

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityMoreViewHolder {
        return CommunityMoreViewHolder(
            ItemCommunityMoreTextLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CommunityMoreViewHolder, position: Int) {
        val type = items[position]
        holder.bind(type)
        // The 800 ms window is passed per row, and the timestamp lives on the row's view.
        holder.itemView.setOnClickListener(
            CommunityMoreClickListener(holder.itemView, 800, this, type)
        )
    }

    private class CommunityMoreClickListener(
        private val targetView: View,
        private val debounceMillis: Long,
        private val adapter: CommunityMoreAdapter,
        private val type: MoreDialogType
    ) : View.OnClickListener {
        private val isCheckable = targetView is Checkable
        override fun onClick(v: View?) {
            val currentTimestamp = System.currentTimeMillis()
            // A tap passes only when more than debounceMillis has passed since the last accepted
            // tap. With 800: after an accepted tap at 1000, a tap at 1500 is dropped and one at
            // 1900 passes. Checkable views skip the time check.
            if (currentTimestamp - targetView.lastClickTime > debounceMillis || isCheckable) {
                // The time is stored before the callback runs, even when onItemClick is null.
                targetView.lastClickTime = currentTimestamp
                adapter.onItemClick?.invoke(type)
            }
        }
    }
}
