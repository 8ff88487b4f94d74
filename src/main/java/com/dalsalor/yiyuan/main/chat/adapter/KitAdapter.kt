package com.dalsalor.yiyuan.main.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.chart.KitBean
import com.welvezo.youxiaofugdtyz01.R

/**
 * The chat input's tool panel entries: an icon with its name under it.
 */
class KitAdapter(data: List<KitBean>) :
    BaseQuickAdapter<KitBean, BaseViewHolder>(R.layout.nim_item_kit, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: KitBean) {
        holder.setImageResource(R.id.ivKitIcon, item.icon)
        holder.setText(R.id.tvKitName, item.param1)
    }
}
