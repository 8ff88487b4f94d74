/*
 * A RecyclerView holder that keeps its view binding and an optional observer slot for emoji-reply
 * list updates.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean

open class BaseViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    var replyObserver: Observer<ReplyEmojiListBean>? = null
}
