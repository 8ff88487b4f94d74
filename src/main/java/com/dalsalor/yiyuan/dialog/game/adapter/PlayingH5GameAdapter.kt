package com.dalsalor.yiyuan.dialog.game.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean
import com.dalsalor.yiyuan.databinding.ItemPlayingH5GameBinding

/**
 * The games in progress: a tap on a row opens the game, the close mark closes it.
 */
class PlayingH5GameAdapter(
    private var games: List<PlayingH5GameBean>,
    private val onItemClick: (PlayingH5GameBean) -> Unit,
    private val onCloseClick: (PlayingH5GameBean) -> Unit
) : RecyclerView.Adapter<PlayingH5GameAdapter.Holder>() {

    class Holder(val binding: ItemPlayingH5GameBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(list: List<PlayingH5GameBean>) {
        games = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = games.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemPlayingH5GameBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val game = games[position]
        holder.binding.setGameBean(game)
        holder.binding.executePendingBindings()
        Glide.with(holder.binding.gameIcon).load(game.gameIcon).into(holder.binding.gameIcon)
        holder.binding.root.setOnClickListener { onItemClick(game) }
        holder.binding.gameImage.setOnClickListener { onCloseClick(game) }
    }
}
