package com.dalsalor.yiyuan.main.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.welvezo.youxiaofugdtyz01.R

/**
 * The one message shown by MessageDetailActivity: title, full content and time.
 */
class MessageDetailAdapter(detail: MessageDetailBean.Data) :
    BaseQuickAdapter<MessageDetailBean.Data, BaseViewHolder>(R.layout.item_message, mutableListOf(detail)) {

    override fun convert(holder: BaseViewHolder, item: MessageDetailBean.Data) {
        holder.bindMessageRow(null, item.title, item.content, item.createTime, false)
        holder.getView<android.widget.TextView>(R.id.tv_content).maxLines = Int.MAX_VALUE
    }
}
