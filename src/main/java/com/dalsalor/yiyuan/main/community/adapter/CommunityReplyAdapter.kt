/*
 * Pages community replies into a list that mixes two header kinds with reply rows, choosing the
 * row kind from each item's type. Both header kinds share one expanded flag: tapping either header
 * flips it and reports the new state to headerToggleListener. Reply rows get the exposure
 * listener, trackData and the child-reply callback at bind time. They also get a throttled click
 * that reaches itemClick only after a login check. A bind with payloads redraws only a reply row's
 * highlight instead of binding it fully.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.community.item.helper.ReplyActionListener
import qsch.qtech.qtech.user.SessionUtils
import app.core.logic.web.lastClickTime
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.databinding.ItemCommunityHeaderLayoutBinding
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityReplyEmptyHeadViewHolder
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityReplyHeadViewHolder
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityReplyViewHolder
import com.dalsalor.yiyuan.main.community.diff.CommunityReplyDiff
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

class CommunityReplyAdapter: PagingDataAdapter<CommunityBeanPaging, RecyclerView.ViewHolder>(CommunityReplyDiff()) {

    var trackData: TrackData? = null

    var headerToggleListener : ((Int) -> Unit)? = null

    /**
     * Starts true and is shared by every header row, so both header kinds show and flip the same
     * state.
     */
    private var expanded = true

    var exposureHelper: ReplyActionListener? = null

    /**
     * Both callbacks default to no-ops, so callers may leave either unset.
     */
    var itemChildReplyClick : (CommunityDetailReplyBean) -> Unit = {}
    var itemClick : (CommunityDetailReplyBean) -> Unit = {}

    override fun getItemViewType(position: Int): Int {
        // A null item, such as an unloaded placeholder, has no type and falls to 0, which makes it
        // a reply row.
        return when(getItem(position)?.type){
            1 -> 1
            2 -> 2
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Null placeholders are left unbound, so the holder keeps whatever it showed before.
        if (item == null) return
        if (holder is CommunityReplyHeadViewHolder) {
            holder.bind(expanded) {
                expanded = !expanded
                // Reports 0 for expanded and 1 for collapsed. From the initial true, the first tap
                // sets false and sends 1, and the next tap sends 0.
                val value = if (expanded) 0 else 1
                headerToggleListener?.invoke(value)
            }
        }else if(holder is CommunityReplyEmptyHeadViewHolder) {
            holder.bind(expanded) {
                expanded = !expanded
                val value = if (expanded) 0 else 1
                headerToggleListener?.invoke(value)
            }
        } else if (holder is CommunityReplyViewHolder) {
            holder.setListener(exposureHelper)
            holder.bind(item,trackData,itemChildReplyClick)
            val itemView = holder.itemView
            itemView.setOnClickListener {
                // Ignore repeated clicks within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                // Clicks closer than 800 ms to the last accepted one are dropped unless the view
                // is Checkable.
                if (currentTimeMillis - itemView.lastClickTime > 800L || itemView is Checkable)
                {
                    itemView.lastClickTime = currentTimeMillis
                    // The reply callback fires only when ensureLogin returns true, but the tap
                    // still counts for throttling.
                    if (SessionUtils.ensureLogin(holder.itemView.context)) {
                        itemClick.invoke(item.replyBean)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Types 1 and 2 inflate the same header layout but get different holders, and any other
        // type becomes a reply row.
        return when (viewType) {
            1 -> CommunityReplyEmptyHeadViewHolder(ItemCommunityHeaderLayoutBinding.inflate(layoutInflater, parent, false))
            2 -> CommunityReplyHeadViewHolder(ItemCommunityHeaderLayoutBinding.inflate(layoutInflater, parent, false))
            else -> CommunityReplyViewHolder(ItemCommunityReplyLayoutBinding.inflate(layoutInflater,parent,false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,position:Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        if (item == null) return
        // Any payload on a reply row runs bindHighlighted only, keeping the click listener from
        // the earlier full bind. Other cases go to super, which runs the two-argument
        // onBindViewHolder.
        if (payloads.isNotEmpty()) {
            if (holder is CommunityReplyViewHolder) {
                holder.setListener(exposureHelper)
                holder.bindHighlighted(item, itemChildReplyClick)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

}
