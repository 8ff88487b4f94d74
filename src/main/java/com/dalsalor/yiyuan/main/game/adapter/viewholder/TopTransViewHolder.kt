/*
 * Binds one user row from a DownUserInfo: the binding's bean fills the layout while Glide loads
 * headImg into the headImage view using the row's context.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.DownUserInfo
import com.dalsalor.yiyuan.databinding.LayoutTransRecyclerViewItemBinding
import com.bumptech.glide.Glide

class TopTransViewHolder(var binding: LayoutTransRecyclerViewItemBinding) : RecyclerView.ViewHolder(binding.root){


    fun bindData(bean: DownUserInfo){

        binding.bean = bean

        Glide.with(binding.root.context).load(bean.headImg).into(binding.headImage)

    }
}
