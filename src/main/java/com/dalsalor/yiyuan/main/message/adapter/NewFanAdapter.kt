package com.dalsalor.yiyuan.main.message.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.databinding.ItemNewFanBinding
import com.welvezo.youxiaofugdtyz01.R

/**
 * New fans; the follow button hands the row to onFollowClick, which toggles the follow state.
 */
class NewFanAdapter(
    data: MutableList<MessageBean.Data.Page.Result>,
    private val onFollowClick: (MessageBean.Data.Page.Result) -> Unit
) : BaseQuickAdapter<MessageBean.Data.Page.Result, BaseViewHolder>(R.layout.item_new_fan, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MessageBean.Data.Page.Result) {
        val binding = DataBindingUtil.bind<ItemNewFanBinding>(holder.itemView) ?: return
        binding.setFanResult(item)
        binding.executePendingBindings()
        binding.followButton.setOnClickListener { onFollowClick(item) }
    }
}
