package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.module.LoadMoreModule
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.details.GroupGameBean
import com.dalsalor.yiyuan.databinding.ItemRankGroupBinding

/**
 * The games of a game group, numbered in list order, with load-more.
 */
class RankTagAdapter(data: MutableList<GroupGameBean>) :
    MVVMBaseQuickAdapter<GroupGameBean, MVVMBaseViewHolder<ItemRankGroupBinding>>(data), LoadMoreModule {

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemRankGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun convert(holder: MVVMBaseViewHolder<ItemRankGroupBinding>, item: GroupGameBean) {
        val binding = holder.mBinding
        binding.setGroupGame(item)
        binding.numText.text = "${holder.layoutPosition + 1}"
        binding.executePendingBindings()
    }
}
