package com.dalsalor.yiyuan.main.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemGameReserveTitleBinding

/**
 * 预约榜的标题行
 */
class GameReserveTitleViewHolder(val binding: ItemGameReserveTitleBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * 显示预约榜标题
 */
fun ItemGameReserveTitleBinding.bindTitle(title: String) {
    titleText.text = title
}
