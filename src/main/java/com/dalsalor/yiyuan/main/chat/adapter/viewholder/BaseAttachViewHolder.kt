/*
 * Lays a rounded white background on the inherited content container, then passes the message to
 * the subclass's bindMessage to fill in the attachment-specific content.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R

abstract class BaseAttachViewHolder<V : ViewBinding> constructor(messageBinding: V) :
    MessageBaseViewHolder<V>(messageBinding) {

    override fun onBindContent(message: IMMessage, context: Context) {
        val group: ViewGroup? = contentContainer
        // If contentContainer is null, the background is skipped but bindMessage still runs.
        group?.setBackgroundResource(R.drawable.shape_white_r10)
        bindMessage(message)
    }

    abstract fun bindMessage(message: IMMessage)
}
