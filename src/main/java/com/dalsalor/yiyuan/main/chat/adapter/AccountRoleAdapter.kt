/*
 * Binds each game account entry to a data-bound row and passes the row a flag saying whether it is
 * the last entry in the list.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.GameAccountsBean
import com.dalsalor.yiyuan.databinding.ItemRoleNameBinding

class AccountRoleAdapter (data: ArrayList<GameAccountsBean>)
    : MVVMBaseQuickAdapter<GameAccountsBean, MVVMBaseViewHolder<ItemRoleNameBinding>>(data) {

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemRoleNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun convert(
        holder: MVVMBaseViewHolder<ItemRoleNameBinding>,
        item: GameAccountsBean
    ) {
        holder.binding.item = item
        // The item's position is compared with itemCount - 1; with three rows, only the row at
        // position 2 gets true.
        holder.binding.isLast = getItemPosition(item) == itemCount - 1
        // Applies the new values at once, so a recycled row does not briefly show the previous
        // item's data.
        holder.binding.executePendingBindings()
    }
}
