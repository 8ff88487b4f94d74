/*
 * Lists chat bubble styles, binding each UserBubbleBean to a row and forwarding taps on the bubble
 * view to the callBack lambda. callBack is a var, so a caller can replace it; rows already bound
 * read the new value when tapped.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean
import com.dalsalor.yiyuan.databinding.ItemChartBubbleDressBinding

class BubbleSettingAdapter(data: ArrayList<UserBubbleBean>, var callBack: (data: UserBubbleBean)->Unit) :
    MVVMBaseQuickAdapter<UserBubbleBean, MVVMBaseViewHolder<ItemChartBubbleDressBinding>>(data) {

    override fun createBinding(parent: ViewGroup): ViewBinding {

        return ItemChartBubbleDressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun convert(
        holder: MVVMBaseViewHolder<ItemChartBubbleDressBinding>,
        item: UserBubbleBean
    ) {
        holder.binding.setItem(item)
        // The click listener is set again on every bind and captures this item, so a reused row
        // reports the bean it currently shows.
        holder.binding.bubbleView.setOnClickListener {
            callBack.invoke(item)
        }

        holder.binding.executePendingBindings()
    }

}
