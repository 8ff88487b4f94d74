package com.dalsalor.yiyuan.main.message.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.message.MessageConfigBean
import com.dalsalor.yiyuan.databinding.ItemMessageSettingBinding
import com.dalsalor.yiyuan.main.message.helper.MessageCenterHelper
import com.welvezo.youxiaofugdtyz01.R

/**
 * Message-setting switches; turning one saves it through MessageCenterHelper.updateOpenState.
 */
class MessageSettingAdapter(data: MutableList<MessageConfigBean>) :
    BaseQuickAdapter<MessageConfigBean, BaseViewHolder>(R.layout.item_message_setting, data) {

    override fun convert(holder: BaseViewHolder, item: MessageConfigBean) {
        val binding = DataBindingUtil.bind<ItemMessageSettingBinding>(holder.itemView) ?: return
        binding.setConfig(item)
        binding.executePendingBindings()
        // The listener is removed before the state is set, so a recycled row does not save.
        binding.switchButton.setOnCheckedChangeListener(null)
        binding.switchButton.isChecked = item.open == 1
        binding.switchButton.setOnCheckedChangeListener { _, checked ->
            item.open = if (checked) 1 else 0
            MessageCenterHelper.instance.updateOpenState(checked, item.code)
        }
    }
}
