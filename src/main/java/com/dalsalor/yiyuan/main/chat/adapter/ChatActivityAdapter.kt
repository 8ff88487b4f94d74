/*
 * Renders a mixed list of activity entries and red-packet entries, choosing a view type from each
 * item's class. getItemViewType maps NimQuickBean to 0 and RedEnvelopeBean to 1.
 * onCreateViewHolder builds the red-packet holder for 1 and the activity holder for anything else.
 * The bind methods then cast the item back to the class that matches the holder. Both click
 * callbacks are handed to the holders when they are created.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.NimQuickBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.databinding.ItemChatActivityBinding
import com.dalsalor.yiyuan.databinding.ItemChatActivityRedPacketBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ChatActivityViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ChatActivityViewRedPacketHolder

class ChatActivityAdapter(
    private val dataList: List<Any>,
    private val onRedPacketClick: (RedEnvelopeBean, ChatActivityViewRedPacketHolder.ActionButtonState) -> Unit,
    private val onActivitySignUp: (NimQuickBean) -> Unit
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        // Only these two classes are expected; any other item gets the default type, 0, and is
        // therefore given an activity holder.
        return when (item) {
            is NimQuickBean -> 0
            is RedEnvelopeBean -> 1
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ChatActivityViewHolder ->  {
                holder.bind(dataList[position] as NimQuickBean)
            }
            is ChatActivityViewRedPacketHolder -> {
                holder.bindData(dataList[position] as RedEnvelopeBean)
            }
        }
     }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                ChatActivityViewRedPacketHolder(
                    ItemChatActivityRedPacketBinding.inflate(inflater, parent, false),
                    onRedPacketClick
                )
            }
            else -> {
                ChatActivityViewHolder(
                    ItemChatActivityBinding.inflate(inflater, parent, false),
                    onActivitySignUp
                )
            }
        }
    }

    /**
     * Partial bind: when the first payload on an activity row is non-null, only its join button is
     * refreshed, with no full rebind. An empty payload list, or a red-packet row, falls through to
     * the full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holder is ChatActivityViewHolder && payloads.firstOrNull() != null){
            holder.updateJoinButton(dataList[position] as NimQuickBean)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
