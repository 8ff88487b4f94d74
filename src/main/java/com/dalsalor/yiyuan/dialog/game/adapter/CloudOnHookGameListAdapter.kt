package com.dalsalor.yiyuan.dialog.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.cloud.ZennoRioResult
import com.dalsalor.yiyuan.databinding.ItemZennoRioBinding

/**
 * 云挂机可选游戏列表：点击一项交给 onItemClick。
 */
class CloudOnHookGameListAdapter(
    private val games: List<ZennoRioResult>,
    private val onItemClick: (ZennoRioResult) -> Unit
) : RecyclerView.Adapter<CloudOnHookGameListAdapter.Holder>() {

    class Holder(val binding: ItemZennoRioBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = games.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemZennoRioBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setGameResult(games[position])
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClick(games[index])
        }
    }
}
