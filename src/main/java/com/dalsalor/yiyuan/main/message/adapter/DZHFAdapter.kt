package com.dalsalor.yiyuan.main.message.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.welvezo.youxiaofugdtyz01.R

/**
 * Like and reply rows of DianzanHuifuFragment; a tap hands the row to onItemClick.
 */
class DZHFAdapter(
    private val activity: Activity,
    data: MutableList<MessageBean.Data.Page.Result>,
    private val onItemClick: (MessageBean.Data.Page.Result) -> Unit
) : BaseQuickAdapter<MessageBean.Data.Page.Result, BaseViewHolder>(R.layout.item_dzhf, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MessageBean.Data.Page.Result) {
        val title = if (item.nickname.isEmpty()) item.title else item.nickname
        holder.bindMessageRow(item.icon, title, item.content, item.createTime, item.readStatus == 0)
        holder.itemView.setOnClickListener {
            if (!activity.isFinishing) onItemClick(item)
        }
    }
}
