/*
 * Fills one group notice row with its title, its content and its creation time, which
 * TimeUtils.formatTime turns into display text.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.NimNoticeBean
import com.dalsalor.yiyuan.databinding.NimItemGroupNoticeBinding
import core.common.utils.user.TimeUtils

class NimNoticeHoler(var binding: NimItemGroupNoticeBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: NimNoticeBean) {
        binding.contentText.text = bean.content
        binding.timeText.text = TimeUtils.formatTime(bean.createTime)
        binding.titleText.text = bean.title
    }
}
