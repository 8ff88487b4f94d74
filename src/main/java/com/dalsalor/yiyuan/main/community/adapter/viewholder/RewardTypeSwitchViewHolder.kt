/*
 * Shows one reward-type tile with its coin value and selected state, its height set to a third of
 * the usable screen width.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.bean.community.RewardTypeBean
import com.dalsalor.yiyuan.databinding.ItemRewardTypeSwitchLayoutBinding
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.DimenUtils

class RewardTypeSwitchViewHolder(private val binding: ItemRewardTypeSwitchLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    private val screenWidth = DensityUtils.getScreenWidth(BTApp.getContext()) //屏幕宽度
    /**
     * At density 3 on a 1080 px screen, (1080 - 48*2 - 36) / 3 = 316 px.
     */
    private val itemWidth = (screenWidth - DimenUtils.dp2px(16) * 2 - DimenUtils.dp2px(12)) / 3f//(屏幕宽度 - 左右margin - spacing) / 每行个数

    fun bind(selected: Boolean, bean: RewardTypeBean) {
        // The height is truncated to an int pixel value.
        binding.root.setViewHeight(itemWidth.toInt())
        binding.coinText.text = "x${bean.coinValue}"
        binding.coinText.isSelected = selected
        // Both the text and the root are selected, so both selector drawables follow the state.
        binding.root.isSelected = selected
    }
}
