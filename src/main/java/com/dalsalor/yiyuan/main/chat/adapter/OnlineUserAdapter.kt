/*
 * Shows online users on the project's quick-adapter base, starting with no data. createBinding
 * inflates an ItemNimActiveMemberBinding per row. convert hands the row's NimOnlineUserBean to the
 * binding's item variable and leaves field display to the layout.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserBean
import com.dalsalor.yiyuan.databinding.ItemNimActiveMemberBinding

class OnlineUserAdapter protected constructor() :
    MVVMBaseQuickAdapter<NimOnlineUserBean, MVVMBaseViewHolder<ItemNimActiveMemberBinding>>(null) {

    override fun createBinding(parent: ViewGroup): ViewBinding {
        val binding = ItemNimActiveMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }

    override fun convert(
        holder: MVVMBaseViewHolder<ItemNimActiveMemberBinding>,
        item: NimOnlineUserBean
    ) {
        with(holder) {
            mBinding.setItem(
                item
            )
        }
    }

}
