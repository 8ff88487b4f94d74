package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.personal.PersonalMedalBean
import com.dalsalor.yiyuan.databinding.ItemPersonalMedalLayoutBinding
import com.dalsalor.yiyuan.main.web.WebActivity

/**
 * The medals of a personal page; a click opens the page of all medals (the bean's totalUrl).
 */
class PersonalMedalAdapter(data: ArrayList<PersonalMedalBean>) :
        MVVMBaseQuickAdapter<PersonalMedalBean, MVVMBaseViewHolder<ItemPersonalMedalLayoutBinding>>(data) {

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemPersonalMedalLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(
            holder: MVVMBaseViewHolder<ItemPersonalMedalLayoutBinding>, item: PersonalMedalBean
    ) {
        holder.mBinding.item = item
        holder.mBinding.executePendingBindings()
        holder.mBinding.root.setOnClickListener {
            if (item.totalUrl.isNotEmpty()) {
                WebActivity.jump(holder.mBinding.root.context, item.totalUrl)
            }
        }
    }
}
