/*
 * Shows picked images followed by an "add" tile, capped at maxCount cells. getItemCount decides
 * whether the add tile exists, and getItemViewType puts it after the last image. onBindViewHolder
 * sends taps to the Listener, which handles adding, opening and deleting. The adapter only reads
 * imgUrls; any change to the list is done elsewhere.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.databinding.ItemEditDailyImgAddBinding
import com.dalsalor.yiyuan.databinding.ItemEditDailyImgImgBinding

class EditDailyImgAdapter(
    private val imgUrls: List<String>,
    private val maxCount: Int,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onAddImage()
        /**
         * Gets the adapter position and URL of the tapped image.
         */
        fun onImageClick(position: Int, url: String)
        /**
         * Gets the adapter position of the image whose delete icon was tapped.
         */
        fun onDeleteImage(position: Int)
    }

    class AddHolder(val binding: ItemEditDailyImgAddBinding) : RecyclerView.ViewHolder(binding.root)
    class ImgHolder(val binding: ItemEditDailyImgImgBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * While there is room, one extra cell is kept for the add tile. With maxCount 9, 3 images
         * give 4 cells and 9 images give 9 cells with no add tile. If the list has more than
         * maxCount images, only the first maxCount are shown. With maxCount 0 the list is empty.
         */
        return if (imgUrls.size in 0 until maxCount) {
            imgUrls.size + 1
        } else {
            maxCount
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions inside the URL list are images. The one position after them, which only exists
        // when there is room, is the add tile.
        if (position in 0 until imgUrls.size) {
            return ITEM_VIEW_TYPE_IMG
        }
        return ITEM_VIEW_TYPE_ADD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_VIEW_TYPE_ADD) {
            return AddHolder(
                ItemEditDailyImgAddBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        return ImgHolder(
            ItemEditDailyImgImgBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImgHolder) {
            val url = imgUrls[position]
            holder.binding.ivImg.load(imgUrls[position])
            // The click lambdas capture the position from this bind.
            holder.binding.root.setOnClickListener { listener.onImageClick(position, url) }
            holder.binding.ivDelete.setOnClickListener { listener.onDeleteImage(position) }
        } else if (holder is AddHolder) {
            holder.binding.ivAdd.setOnClickListener { listener.onAddImage() }
        }
    }

    companion object {
        private const val ITEM_VIEW_TYPE_IMG = 1
        private const val ITEM_VIEW_TYPE_ADD = 2
    }
}
