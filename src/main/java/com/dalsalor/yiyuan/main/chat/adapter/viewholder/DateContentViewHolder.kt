/*
 * Binds one image cell of the chat media grid. It loads the path with Glide tied to the given
 * activity, and a tap opens NimGroupBigImageActivity for that message.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.NimMediaItemContentBinding
import com.dalsalor.yiyuan.main.chat.activity.NimGroupBigImageActivity
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.msg.model.IMMessage

class DateContentViewHolder(var binding: NimMediaItemContentBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindImage(path: String?, message: IMMessage, context: Activity) {
        Glide.with(context).load(path).into(binding.ivImage)
        // The listener is replaced on each bind, so it opens the current cell's message.
        binding.ivImage.setOnClickListener {
                NimGroupBigImageActivity.start(context, message)
        }
    }
}
