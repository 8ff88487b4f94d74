package com.dalsalor.yiyuan.main.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.welvezo.youxiaofugdtyz01.R

/**
 * System message rows of MessageFragment; unread rows carry a dot.
 */
class MessageAdapter(data: MutableList<MessageBean.Data.Page.Result>) :
    BaseQuickAdapter<MessageBean.Data.Page.Result, BaseViewHolder>(R.layout.item_message, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MessageBean.Data.Page.Result) {
        holder.bindMessageRow(item.icon, item.title, item.content, item.createTime, item.readStatus == 0)
    }
}
