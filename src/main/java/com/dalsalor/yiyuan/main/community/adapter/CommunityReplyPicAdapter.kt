/*
 * Shows reply image URLs as cells of one fixed height, loading each one with Coil. Tapping a cell
 * opens ImageReaderActivity with the whole list and the tapped index, so the viewer starts at that
 * image and can page through the rest.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyPicLayoutBinding
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import coil.load
import app.core.logic.web.singleClick

class CommunityReplyPicAdapter(
    private val picList: List<String>,
    private val defItemHeight: Int,
    private val sourceType: ImageSourceType?
) : RecyclerView.Adapter<CommunityReplyPicAdapter.CommunityReplyPicViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityReplyPicViewHolder {
        val binding = ItemCommunityReplyPicLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommunityReplyPicViewHolder(defItemHeight, binding)
    }

    override fun getItemCount(): Int {
        return picList.size
    }

    override fun onBindViewHolder(holder: CommunityReplyPicViewHolder, position: Int) {
        holder.bindData(picList[position])

        holder.itemView.singleClick({
            holder.itemView.context.run {
                // Inside run, this is the item view's context, which is passed as the launching
                // context.
                ImageReaderActivity.launch(this, position, picList, sourceType)
            }
        }, 800L)
    }

    class CommunityReplyPicViewHolder(
        private val defItemHeight: Int,
        private val binding: ItemCommunityReplyPicLayoutBinding
    ): RecyclerView.ViewHolder(binding.root){

        fun bindData(image: String){
            // Set on every bind because holders are recycled. defItemHeight is used as given, with
            // no unit conversion here.
            binding.root.setViewHeight(defItemHeight)
            binding.imageView.load(image)
        }
    }
}
