package com.dalsalor.yiyuan.main.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.chart.MuteTimeBean
import com.welvezo.youxiaofugdtyz01.R

/**
 * The mute durations, the chosen one marked selected.
 */
class MuteTimeAdapter(data: MutableList<MuteTimeBean>) :
    BaseQuickAdapter<MuteTimeBean, BaseViewHolder>(R.layout.item_mute_time, data) {

    override fun convert(holder: BaseViewHolder, item: MuteTimeBean) {
        holder.setText(R.id.tvMuteTime, item.title)
        holder.getView<android.widget.TextView>(R.id.tvMuteTime).isSelected = item.select
        holder.itemView.isSelected = item.select
    }
}
