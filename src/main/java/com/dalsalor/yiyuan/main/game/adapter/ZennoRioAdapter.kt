package com.dalsalor.yiyuan.main.game.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.cloud.ZennoRioResult
import com.dalsalor.yiyuan.databinding.ItemZennoRioBinding

/**
 * The games a cloud device can hook, one of them chosen: a tap chooses that game only and hands
 * its position to onItemClickListener.
 */
class ZennoRioAdapter(
    private val results: List<ZennoRioResult>,
    private val onItemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<ZennoRioAdapter.Holder>() {

    class Holder(val binding: ItemZennoRioBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = results.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemZennoRioBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = results[position]
        holder.binding.setGameResult(item)
        holder.binding.gameContainer.isSelected = item.selected
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            results.forEachIndexed { i, result -> result.selected = i == index }
            notifyDataSetChanged()
            onItemClickListener(index)
        }
    }
}
