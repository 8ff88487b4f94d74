/*
 * Backs the collected-emoji management list. The entry at index 0 is drawn as an upload slot, and
 * every later entry shows its image along with its edit and selection state. setEditMode flips one
 * flag shared by all rows and redraws them. removeEmojis and moveToTop reshape the list through
 * the base adapter's remove and addData.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.databinding.ItemEmojiListMangerBinding
import com.bumptech.glide.Glide
import com.welvezo.youxiaofugdtyz01.R
import cloud.talrolor.common.user.ext.ColorUtil2

/**
 * 表情包管理列表
 *
 */
class EmojiImgManageAdapter(data: ArrayList<CollectEmojiBean>) :
    MVVMBaseQuickAdapter<CollectEmojiBean, MVVMBaseViewHolder<ItemEmojiListMangerBinding>>(data) {


    /**
     * Read by every non-first row in convert; only setEditMode changes it.
     */
    private var editMode = false

    /**
     * Removes the selected beans one call at a time, matching each bean against the list.
     */
    fun removeEmojis(selectEmojiBean: ArrayList<CollectEmojiBean>) {
        selectEmojiBean.forEach {
            remove(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemEmojiListMangerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Pinned entries are reinserted at index 1, not 0, so the upload slot stays first. For
     * example, [slot, a, b, c] with topList [c] becomes [slot, c, a, b]. An empty topList returns
     * before any change.
     */
    fun moveToTop(topList: ArrayList<CollectEmojiBean>) {
        if (topList.isEmpty()) {
            return
        }
        topList.forEach {
            remove(it)
        }
        addData(1, topList)
    }

    override fun convert(holder: MVVMBaseViewHolder<ItemEmojiListMangerBinding>, item: CollectEmojiBean) {
        val binding = holder.binding
        // The position comes from an equality lookup. Index 0 is the upload slot: it ignores edit
        // mode and selection and hides the image view.
        if (data.indexOf(item) == 0){
            binding.editMode = false
            binding.selected = false
            binding.container.background = ColorUtil2.getDrawable(R.drawable.upload_emoji_empty_icon)
            binding.ivImg.visibility = View.GONE
        }else{
            binding.ivImg.visibility = View.VISIBLE
            binding.container.background = ColorUtil2.getDrawable(R.drawable.shape_bg_manage_item_emoji)
            binding.editMode = editMode
            binding.selected = item.selected
            // Loads the URL as a bitmap, showing the loading placeholder both while the image
            // loads and if it fails.
            Glide.with(binding.root.context)
                .asBitmap()
                .placeholder(R.drawable.ic_loading_placeholder)
                .error(R.drawable.ic_loading_placeholder)
                .load(item.url)
                .into(binding.ivImg)

        }
        holder.binding.executePendingBindings()
    }
}
