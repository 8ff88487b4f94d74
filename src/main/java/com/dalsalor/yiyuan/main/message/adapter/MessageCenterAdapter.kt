package com.dalsalor.yiyuan.main.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.message.MessageCenterBean
import com.welvezo.youxiaofugdtyz01.R

/**
 * Message-centre categories; the badge shows the category's unread count (over 99 as "99+").
 */
class MessageCenterAdapter(data: MutableList<MessageCenterBean>) :
    BaseQuickAdapter<MessageCenterBean, BaseViewHolder>(R.layout.item_message_center, data) {

    override fun convert(holder: BaseViewHolder, item: MessageCenterBean) {
        val badge = when {
            item.redpoint > 99 -> "99+"
            item.redpoint > 0 -> item.redpoint.toString()
            else -> null
        }
        holder.bindMessageRow(item.icon, item.name, item.content, item.time, item.redpoint > 0, badge)
    }
}
