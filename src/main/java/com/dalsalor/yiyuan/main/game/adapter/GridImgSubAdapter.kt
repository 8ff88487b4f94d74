/*
 * Shows image URLs in a grid and opens a full-screen reader on tap, passing the whole list so the
 * reader can start at the tapped image.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.ItemImgBinding
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import java.util.ArrayList

class GridImgSubAdapter(dataSet: ArrayList<String>) :
    MVVMBaseQuickAdapter<String, MVVMBaseViewHolder<ItemImgBinding>>(dataSet) {

    /**
     * Holds the same list given to the base adapter, so the reader receives every URL in the grid.
     */
    private var images = dataSet

    override fun convert(holder: MVVMBaseViewHolder<ItemImgBinding>, item: String) {
        holder.mBinding.setImageUrl(item)
        // The position is read when the image is tapped, not at bind time, so it matches the row's
        // current place.
        holder.mBinding.imageView.setOnClickListener {
            ImageReaderActivity.launch(
                context,
                holder.bindingAdapterPosition
                ,
                images
            )
        }
    }

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemImgBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
