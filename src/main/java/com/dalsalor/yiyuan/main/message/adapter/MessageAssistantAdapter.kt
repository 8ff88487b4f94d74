package com.dalsalor.yiyuan.main.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.welvezo.youxiaofugdtyz01.R

/**
 * Assistant messages; unread rows carry a dot.
 */
class MessageAssistantAdapter(data: MutableList<NewMessageDetailBean>) :
    BaseQuickAdapter<NewMessageDetailBean, BaseViewHolder>(R.layout.item_message_assistant, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NewMessageDetailBean) {
        holder.bindMessageRow(item.icon, item.title, item.content, item.createTime, item.readStatus == 0)
    }
}
