/*
 * Shows the default emoji set, giving each row an image path built from the entry's title.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.EmojiBean
import com.dalsalor.yiyuan.databinding.NimItemEmojiBinding

class EmojiAdapter(dataArray: ArrayList<EmojiBean>) :
    MVVMBaseQuickAdapter<EmojiBean, MVVMBaseViewHolder<NimItemEmojiBinding>>(dataArray) {

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return NimItemEmojiBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(holder: MVVMBaseViewHolder<NimItemEmojiBinding>, item: EmojiBean) {
        // The path is relative; a title of "smile.png" becomes "emoji/default/smile.png".
        holder.binding.setEmoji("emoji/default/${item.title}")
    }
}
