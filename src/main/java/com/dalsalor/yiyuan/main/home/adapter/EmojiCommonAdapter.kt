/*
 * Shows each online emoji in a list row. It prefers a drawable held by EmojiTagManager for the
 * emoji's id and otherwise loads the image from its URL.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import qsch.qtech.qtech.case_.ui.loadImage
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.ItemEmojiCommonBinding
import com.dalsalor.yiyuan.help.EmojiTagManager

class EmojiCommonAdapter(data: ArrayList<OnLineEmojiDetailBean>) :
    MVVMBaseQuickAdapter<OnLineEmojiDetailBean, MVVMBaseViewHolder<ItemEmojiCommonBinding>>(data) {

    override fun convert(
        holder: MVVMBaseViewHolder<ItemEmojiCommonBinding>,
        item: OnLineEmojiDetailBean
    ) {
        // A null drawable for this id falls through to the run branch, so the URL load only
        // happens when no local drawable exists.
        EmojiTagManager.getInstance().getDrawableById(item.emojiCommonId)?.let {
            holder.mBinding.ivEmoji.setImageDrawable(it)
        } ?:kotlin.run {
            holder.mBinding.ivEmoji.loadImage(item.emojiCommonUrl)
        }
    }

    override fun createBinding(parent: ViewGroup) : ViewBinding =
        ItemEmojiCommonBinding.inflate(LayoutInflater.from(parent.context),parent,false)
}
