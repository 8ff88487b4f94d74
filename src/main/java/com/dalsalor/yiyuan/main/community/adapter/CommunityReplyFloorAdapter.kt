/*
 * Shows a list of mixed floor entries. Elements of type CommunityDetailReplyVoBean get the reply
 * floor layout, and any other element is shown as its toString text in the text layout.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder checks the holder class to choose the bind call. Each row's click, throttled to
 * 800 ms, hands the raw list element to itemClick whatever its type.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyVoBean
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyFloorLayoutBinding
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyFloorTextLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityReplyFloorTextViewHolder
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityReplyFloorViewHolder
import app.core.logic.web.singleClick

class CommunityReplyFloorAdapter(
    private val replyFloorList: List<Any>,
    private val sourceType: ImageSourceType?,
    private val itemClick: (item: Any) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return replyFloorList.size
    }

    // 1: reply bean item, 2: plain text item
    override fun getItemViewType(position: Int): Int {
        return if (replyFloorList[position] is CommunityDetailReplyVoBean) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommunityReplyFloorViewHolder){
            // The cast holds because view type 1 is given only to CommunityDetailReplyVoBean
            // elements.
            holder.bind(replyFloorList[position] as CommunityDetailReplyVoBean)
        }else if (holder is CommunityReplyFloorTextViewHolder){
            holder.bind(replyFloorList[position].toString())
        }
        
        holder.itemView.singleClick({
            // Reads the element at the position captured when the row was bound.
            itemClick(replyFloorList[position])
        }, 800L)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Any view type other than 1 falls to the text holder.
        return if (viewType == 1) {
            val binding = ItemCommunityReplyFloorLayoutBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            CommunityReplyFloorViewHolder(binding, sourceType)
        } else {
            val binding = ItemCommunityReplyFloorTextLayoutBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            CommunityReplyFloorTextViewHolder(binding)
        }
    }
}
