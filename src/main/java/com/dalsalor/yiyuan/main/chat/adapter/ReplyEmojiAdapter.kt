package com.dalsalor.yiyuan.main.chat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.dalsalor.yiyuan.databinding.NimItemReplyAddEmojiBinding
import com.dalsalor.yiyuan.databinding.NimItemReplyEmojiBinding
import com.dalsalor.yiyuan.databinding.NimItemReplyLoadEmojiBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ReplyAddEmojiViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ReplyEmojiViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ReplyLoadMoreEmojiViewHolder
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.core.module.feature.chat.reply.ReplyListCallback
import qsch.qtech.qtech.user.ColorUtils

/**
 * The emoji replies under one chat message, followed by its control entries: collapse (type 1),
 * add an emoji (type 2) and load (type 3).
 */
class ReplyEmojiAdapter(
    private val replyList: ArrayList<ReplyOfMessageList>,
    labelColor: Int?,
    private val message: IMMessage,
    private var expanded: Boolean,
    private val callback: ReplyListCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The nickname colour of the sender's bubble, or null for the default colour. */
    private val nickColor: Int? = labelColor

    /** Drops the collapse entry once the list is collapsed. */
    @SuppressLint("NotifyDataSetChanged")
    fun collapse() {
        expanded = false
        replyList.removeAll { it.itemType == TYPE_COLLAPSE }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = replyList[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_ADD -> ReplyAddEmojiViewHolder(NimItemReplyAddEmojiBinding.inflate(inflater, parent, false))
            TYPE_COLLAPSE, TYPE_LOAD -> ReplyLoadMoreEmojiViewHolder(NimItemReplyLoadEmojiBinding.inflate(inflater, parent, false))
            else -> ReplyEmojiViewHolder(NimItemReplyEmojiBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = replyList[position]
        when (holder) {
            is ReplyEmojiViewHolder -> {
                holder.bind(item, nickColor)
                holder.itemView.setOnClickListener { callback.clickEmoji(item) }
            }
            is ReplyAddEmojiViewHolder -> holder.itemView.setOnClickListener { callback.onExpand() }
            is ReplyLoadMoreEmojiViewHolder -> {
                holder.binding.tvLoadEmoji.text = if (item.itemType == TYPE_COLLAPSE) "收起" else "加载"
                holder.itemView.setOnClickListener {
                    if (item.itemType == TYPE_COLLAPSE) callback.onCollapse() else callback.onLoadStart()
                }
            }
        }
    }

    override fun getItemCount(): Int = replyList.size

    companion object {
        const val TYPE_COLLAPSE = 1
        const val TYPE_ADD = 2
        const val TYPE_LOAD = 3
    }
}
