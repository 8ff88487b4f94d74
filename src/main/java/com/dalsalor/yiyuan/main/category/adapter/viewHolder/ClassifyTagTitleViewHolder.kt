/*
 * Binds a GameTagTitleBean to a title row, choosing the welfare icon when isWelfare is set and the
 * regular title icon otherwise, then showing its title.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.category.GameTagTitleBean
import com.dalsalor.yiyuan.databinding.ItemClassifyTagTitleBinding
import com.welvezo.youxiaofugdtyz01.R

class ClassifyTagTitleViewHolder(val binding: ItemClassifyTagTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: GameTagTitleBean){
        val imgRes = if(data.isWelfare){
            R.drawable.sort_welfare_left_icon
        }else{
            R.drawable.sort_title_left_icon
        }
        binding.icon.setImageResource(imgRes)
        binding.title.setText(data.title)
    }

}
