/*
 * Lists the user's collected emoji, handing each row its index, its bean and the current action
 * listener. The constructor's list is assigned directly to emojiList, so later changes the caller
 * makes to that list appear once the adapter is notified.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.databinding.CollectionEmojiItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.CollectionEmojiViewHolder
import app.core.common.callback.EmojiActionListener

class CollectionEmojiAdapter(context: Context,networkEmojiList: ArrayList<CollectEmojiBean>) : RecyclerView.Adapter<CollectionEmojiViewHolder>() {
    private var emojiList: ArrayList<CollectEmojiBean>

    override fun getItemCount(): Int {
        return emojiList.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CollectionEmojiViewHolder {
        return CollectionEmojiViewHolder(CollectionEmojiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Changed only through setListener; a row keeps the listener it received until it is bound
     * again.
     */
    private var listener: EmojiActionListener? = null
    fun setListener(listener: EmojiActionListener?) {
        this.listener = listener
    }


    override fun onBindViewHolder(holder: CollectionEmojiViewHolder, i: Int) {
        val bean: CollectEmojiBean = emojiList.get(i)
        holder.bind(i,bean,listener)
    }

    /**
     * emojiList has no initializer, so this block is what gives it a value before any count or
     * bind call.
     */
    init {
        emojiList = networkEmojiList
    }
}
