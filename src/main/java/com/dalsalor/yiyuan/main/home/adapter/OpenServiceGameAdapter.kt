package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.OpenServiceGameData
import com.dalsalor.yiyuan.databinding.ItemOpenServiceGameBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.OpenServiceGameViewHolder
import core.lib.app.feature.home.card.CardReportCallback

/**
 * 首页"开服游戏"卡片里横向滑动的游戏列表
 */
class OpenServiceGameAdapter(
    private val items: List<OpenServiceGameData>,
    private val trackListener: CardReportCallback?
) : RecyclerView.Adapter<OpenServiceGameViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenServiceGameViewHolder {
        val binding = ItemOpenServiceGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OpenServiceGameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OpenServiceGameViewHolder, position: Int) {
        holder.bind(items[position], trackListener)
    }
}
