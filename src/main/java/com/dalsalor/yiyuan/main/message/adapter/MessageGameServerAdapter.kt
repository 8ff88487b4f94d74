package com.dalsalor.yiyuan.main.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.welvezo.youxiaofugdtyz01.R

/**
 * Game-service (messageType 2) and order (3) messages. A tap on a row hands the row to onItemClick;
 * a row without a title is titled after its list.
 */
class MessageGameServerAdapter(
    data: MutableList<NewMessageDetailBean>,
    private val messageType: Int,
    private val onItemClick: (NewMessageDetailBean) -> Unit
) : BaseQuickAdapter<NewMessageDetailBean, BaseViewHolder>(R.layout.item_official, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NewMessageDetailBean) {
        val title = if (item.title.isNullOrEmpty()) {
            if (messageType == 3) "订单消息" else "游戏服务"
        } else item.title
        holder.bindMessageRow(item.icon, title, item.content, item.createTime, item.readStatus == 0)
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
