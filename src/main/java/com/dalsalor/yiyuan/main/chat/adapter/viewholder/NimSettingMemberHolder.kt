/*
 * Binds one member cell by handing the wrapped nimUserInfo and its showNickOrName text to the
 * layout's data-binding variables.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.GroupNimUserInfo
import com.dalsalor.yiyuan.databinding.NimSettingMemberItemBinding

class NimSettingMemberHolder(var binding: NimSettingMemberItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(info: GroupNimUserInfo) {
        binding.setUserInfo(info.nimUserInfo)
        binding.setName(info.showNickOrName)
    }
}
