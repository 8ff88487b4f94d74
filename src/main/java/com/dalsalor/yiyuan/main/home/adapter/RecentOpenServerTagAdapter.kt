/*
 * Shows a fixed list of tag chips. A checked tag is drawn in the app colour with a background
 * drawable, and an unchecked one in gray with no background. The adapter only reads each tag's
 * check flag and never changes it. A tap logs the tag click and passes the tag to onItemClick, so
 * the look changes only when the owner updates the flags and refreshes the adapter.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.main.NewGameListTagBean
import com.dalsalor.yiyuan.databinding.ItemRecentOpenServerTagBinding
import com.norteria.webgame.R

import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.sq.analytics.EventTracker

/**
 * items is read by position and never modified here; getItemCount follows its size.
 */
class RecentOpenServerTagAdapter(
    private val items: List<NewGameListTagBean>,
    private val onItemClick: (NewGameListTagBean) -> Unit
) : RecyclerView.Adapter<RecentOpenServerTagAdapter.Holder>() {

    class Holder(val binding: ItemRecentOpenServerTagBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemRecentOpenServerTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tagBean = items[position]
        holder.binding.gameTypeText.text = tagBean.tagName
        holder.binding.gameTypeText.setTextColor(
            if (tagBean.check) ContextCompat.getColor(
                holder.itemView.context,
                R.color.appColor
            )
            else Color.parseColor("#5E5F66")
        )

        // The background is cleared for unchecked tags so that a recycled chip does not keep the
        // checked drawable.
        if (tagBean.check) {
            holder.binding.gameTypeText.background =
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    com.welvezo.youxiaofugdtyz01.R.drawable.bg_open_server_game_type
                )
        } else {
            holder.binding.gameTypeText.background = null
        }

        // Only the first tag gets 8dp left padding. All other sides, and the left side of other
        // tags, are reset to 0 on each bind, so a holder recycled from position 0 loses its inset.
        holder.binding.root.setPadding(
            if (position == 0) DensityUtils.dp2px(holder.itemView.context, 8) else 0, 0, 0, 0
        )

        //点击事件
        holder.itemView.setOnClickListener {
            //点击事件
            EventTracker.trackTagClick(tagBean.tagName)
            // Tracking runs before the callback, so the click is logged whatever the callback then
            // does to the list.
            onItemClick.invoke(tagBean)
        }
    }
}
