package com.dalsalor.yiyuan.main.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.message.ExtFieldBean
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.utils.GsonUtils
import com.welvezo.youxiaofugdtyz01.R

/**
 * Likes, replies and fans. Reply messages (msgType 4) get a reply button that hands the row and
 * its parsed extField to the reply listener; the icon opens the row through the open listener.
 */
class MessageInteractiveAdapter(data: MutableList<NewMessageDetailBean>) :
    BaseQuickAdapter<NewMessageDetailBean, BaseViewHolder>(R.layout.item_interactive_new, data), LoadMoreModule {

    private var onOpen: ((Int) -> Unit)? = null
    private var onReply: ((NewMessageDetailBean, ExtFieldBean?, Int) -> Unit)? = null

    fun setOnOpenListener(listener: (Int) -> Unit) {
        onOpen = listener
    }

    fun setOnReplyListener(listener: (NewMessageDetailBean, ExtFieldBean?, Int) -> Unit) {
        onReply = listener
    }

    override fun convert(holder: BaseViewHolder, item: NewMessageDetailBean) {
        holder.bindMessageRow(item.icon, item.title, item.content, item.createTime, item.readStatus == 0)
        holder.setGone(R.id.tv_reply, item.msgType != 4)
        holder.getView<android.view.View>(R.id.tv_reply).setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return@setOnClickListener
            val ext = item.extField?.let { GsonUtils.fromJson(it, ExtFieldBean::class.java) }
            onReply?.invoke(item, ext, position)
        }
        holder.getView<android.view.View>(R.id.iv_icon).setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) onOpen?.invoke(position)
        }
    }
}
