package com.dalsalor.yiyuan.main.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.welvezo.youxiaofugdtyz01.R

/**
 * Official notices; an unread row shows its messageTips as the badge, or a dot without tips.
 */
class OfficialAdapter(data: MutableList<NewMessageDetailBean>) :
    BaseQuickAdapter<NewMessageDetailBean, BaseViewHolder>(R.layout.item_official, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NewMessageDetailBean) {
        holder.bindMessageRow(item.icon, item.title, item.content, item.createTime,
            item.readStatus == 0, item.messageTips)
    }
}
