package com.dalsalor.yiyuan.dialog.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.CommentManagerBean
import com.dalsalor.yiyuan.databinding.ItemCommonShareBinding
import common.core.util.callback.CommentManagerListener

/**
 * The comment actions, icon over label: action 0 edits (onReport), action 1 deletes.
 */
class CommentManagerAdapter(
    private val items: List<CommentManagerBean>,
    private val listener: CommentManagerListener
) : RecyclerView.Adapter<CommentManagerAdapter.Holder>() {

    class Holder(val binding: ItemCommonShareBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemCommonShareBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.ivIcon.setImageResource(item.icon)
        holder.binding.tvName.text = item.param3
        holder.binding.clickView.setOnClickListener {
            when (item.param1) {
                0 -> listener.onReport()
                1 -> listener.delComment()
            }
        }
    }
}
