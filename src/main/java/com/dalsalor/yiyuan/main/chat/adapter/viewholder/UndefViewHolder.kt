/*
 * Fallback holder for message types that have no dedicated view. It lazily inflates the text item
 * into the content container and always shows the fixed undefined-type string, ignoring the
 * message content.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.databinding.NimTextItemBinding
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R

// 未定义的消息类型 View 控制器
class UndefViewHolder<V : ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {
    val contentBinding by lazy {
        contentContainer?.let { NimTextItemBinding.inflate(LayoutInflater.from(it.context), it) }
    }
    override fun onBindContent(message: IMMessage, context: Context) {
        contentBinding?.content?.text = context.getString(R.string.string_undef_type)
    }
}
