/*
 * Shows a list of SmallAccountBean items as rows of the ItemAccountSelectBinding layout. The base
 * adapter calls createBinding to inflate each row, then convert to attach the bean to it.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean
import com.dalsalor.yiyuan.databinding.ItemAccountSelectBinding

class AccountSelectAdapter(data: ArrayList<SmallAccountBean>) :
    MVVMBaseQuickAdapter<SmallAccountBean, MVVMBaseViewHolder<ItemAccountSelectBinding>>(data) {

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemAccountSelectBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    }

    override fun convert(
        holder: MVVMBaseViewHolder<ItemAccountSelectBinding>,
        item: SmallAccountBean
    ) {
        holder.binding.setItem(item)
        // Runs the bound expressions now instead of on the next frame, so a reused row never
        // briefly shows the previous item's values.
        holder.binding.executePendingBindings()
    }

}
