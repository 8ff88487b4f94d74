package com.dalsalor.yiyuan.main.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean
import com.dalsalor.yiyuan.databinding.NetworkEmojiItemBinding
import app.core.common.callback.EmojiActionListener

/**
 * The emojis of an online pack: the add mark adds one (onNetworkEmojiSelected), a long press
 * shows it enlarged (onNetworkEmojiClick). Keeps a reference to the caller's list.
 */
class NetWorkEmojiAdapter(context: Context, private val emojiList: ArrayList<NetworkEmojiBean>) :
    RecyclerView.Adapter<NetWorkEmojiAdapter.Holder>() {

    class Holder(val binding: NetworkEmojiItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var listener: EmojiActionListener? = null

    fun setListener(listener: EmojiActionListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = emojiList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(NetworkEmojiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = emojiList[position]
        Glide.with(holder.binding.ivNetworkEmoji).load(bean.url).into(holder.binding.ivNetworkEmoji)
        // isAdded 1: already in the collection, so no add mark.
        holder.binding.setSelected(bean.isAdded == 1)
        holder.binding.addText.visibility = if (bean.isAdded == 1) View.GONE else View.VISIBLE
        holder.binding.executePendingBindings()
        holder.binding.addText.setOnClickListener {
            listener?.onNetworkEmojiSelected(holder.bindingAdapterPosition, bean)
        }
        holder.binding.root.setOnLongClickListener {
            listener?.onNetworkEmojiClick(bean, holder.bindingAdapterPosition, holder.binding.root)
            true
        }
    }
}
