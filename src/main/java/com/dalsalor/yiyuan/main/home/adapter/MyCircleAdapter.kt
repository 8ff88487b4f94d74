package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.dalsalor.yiyuan.databinding.ItemMoreGameBinding
import com.dalsalor.yiyuan.databinding.ItemMyCircleBinding
import com.dalsalor.yiyuan.databinding.ItemMyCirclePromptBinding
import com.dalsalor.yiyuan.databinding.ItemRecommendCircleBinding
import com.dalsalor.yiyuan.databinding.ItemRecommentCircleTitleBinding

/**
 * The mine tab's circle row: the circles the user joined (main items), then a title, the
 * recommended circles (sub items) and a "more" cell, or a prompt when there are none.
 */
class MyCircleAdapter(private val listener: OnCircleClickListener) :
    BaseMyItemAdapter<MyInterestCircleBean, MyInterestCircleBean>() {

    override fun createViewHolder(parent: ViewGroup, viewType: MyItemType): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            MyItemType.TYPE_MAIN_ITEM -> MainItemViewHolder(ItemMyCircleBinding.inflate(inflater, parent, false))
            MyItemType.TYPE_SUB_ITEM -> SubItemViewHolder(ItemRecommendCircleBinding.inflate(inflater, parent, false))
            MyItemType.TYPE_SUB_ITEM_TITLE -> SimpleViewHolder(ItemRecommentCircleTitleBinding.inflate(inflater, parent, false).root)
            MyItemType.TYPE_SUB_MORE -> SimpleViewHolder(ItemMoreGameBinding.inflate(inflater, parent, false).root)
            MyItemType.TYPE_ALL_ITEM_EMPTY_PROMPT,
            MyItemType.TYPE_MAIN_ITEM_EMPTY_PROMPT,
            MyItemType.TYPE_LOGOUT_MAIN_ITEM_EMPTY_PROMPT,
            MyItemType.TYPE_LOGOUT_ALL_ITEM_EMPTY_PROMPT -> PromptViewHolder(ItemMyCirclePromptBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MainItemViewHolder -> {
                val item = getMainItem(position) ?: return
                holder.binding.tvName.text = item.circleName
                val unread = item.recentContact?.unreadCount ?: 0
                holder.binding.tvMessage.isVisible = unread > 0
                holder.binding.tvMessage.text = if (unread > 99) "99+" else unread.toString()
                holder.binding.root.setOnClickListener { listener.onMainItemClick(item, this) }
            }
            is SubItemViewHolder -> {
                val item = getSubItem(position) ?: return
                holder.binding.tvName.text = item.circleName
                holder.binding.root.setOnClickListener { listener.onSubItemClick(item, this) }
            }
            is PromptViewHolder -> {
                holder.binding.tvDesc.text = when (getItemType(position)) {
                    MyItemType.TYPE_LOGOUT_MAIN_ITEM_EMPTY_PROMPT,
                    MyItemType.TYPE_LOGOUT_ALL_ITEM_EMPTY_PROMPT -> "登录查看我的圈子"
                    else -> "还没有加入圈子"
                }
            }
            else -> if (getItemType(position) == MyItemType.TYPE_SUB_MORE) {
                holder.itemView.setOnClickListener { listener.onMoreClick(this) }
            }
        }
    }

    class MainItemViewHolder(val binding: ItemMyCircleBinding) : RecyclerView.ViewHolder(binding.root)

    class SubItemViewHolder(val binding: ItemRecommendCircleBinding) : RecyclerView.ViewHolder(binding.root)

    class PromptViewHolder(val binding: ItemMyCirclePromptBinding) : RecyclerView.ViewHolder(binding.root)

    class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Each callback receives this adapter, so the handler can read which lists it holds.
     */
    interface OnCircleClickListener {
        fun onMainItemClick(item: MyInterestCircleBean, adapter: MyCircleAdapter)
        fun onSubItemClick(item: MyInterestCircleBean, adapter: MyCircleAdapter)
        fun onMoreClick(adapter: MyCircleAdapter)
    }
}
