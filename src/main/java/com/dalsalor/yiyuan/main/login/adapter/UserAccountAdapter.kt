/*
 * Supplies rows for the game-account list, binding each UserAccountData to one inflated item
 * layout.
 */
package com.dalsalor.yiyuan.main.login.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.login.LoginData.UserAccountData
import com.dalsalor.yiyuan.databinding.ItemGameAccontBinding

class UserAccountAdapter(data: ArrayList<UserAccountData>) :
    MVVMBaseQuickAdapter<UserAccountData, MVVMBaseViewHolder<ItemGameAccontBinding>>(data) {
    override fun createBinding(
        parent: ViewGroup
    ): ViewBinding {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        return ItemGameAccontBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(holder: MVVMBaseViewHolder<ItemGameAccontBinding>, item: UserAccountData) {
        // Hands the whole item to the layout's data-binding variable, and the layout's bound
        // expressions fill the row's views.
        holder.binding.setAccount(item)
    }
}
