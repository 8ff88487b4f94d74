/*
 * Lists a comment's pictures in a RecyclerView, optionally capped at three. Each
 * GameInfoCommentImgViewHolder is bound with its position together with the whole picList and
 * totalWidth.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutGameInfoCommentImgItemBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoCommentImgViewHolder

class GameInfoCommentImgAdapter(var picList: ArrayList<String>, var totalWidth: Int, var limitCount: Boolean = true) : RecyclerView.Adapter<GameInfoCommentImgViewHolder>() {
    override fun getItemCount(): Int {
        // With limitCount on, at most 3 items show: 5 pictures give 3 items and 2 give 2. With it
        // off, every picture shows.
        return if (picList.size > 3 && limitCount) 3 else picList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameInfoCommentImgViewHolder {
        return GameInfoCommentImgViewHolder(LayoutGameInfoCommentImgItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: GameInfoCommentImgViewHolder, position: Int) {
        holder.bind(position, picList, totalWidth)
    }
}
