/*
 * Fills a RecyclerView of jump items for one game. Each row's holder gets the activity when it is
 * created, and on bind it receives the span count, the game id and name, its item, its index and
 * the total count. items, gameId, gameName and spanCount are read at bind time, so changes to them
 * show only after the rows are rebound.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutPlayingGameJumpItemBinding
import com.dalsalor.yiyuan.main.user.adapter.viewholder.PlayingJumpHolder

class PlayingGameJumpAdapter(var items:List<Any>, var gameId:Int, var gameName:String, var spanCount:Int, val activity: ComponentActivity):
    RecyclerView.Adapter<PlayingJumpHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): PlayingJumpHolder {
        return PlayingJumpHolder(
            LayoutPlayingGameJumpItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), activity
        )
    }

    override fun onBindViewHolder(holder: PlayingJumpHolder, i: Int) {
        holder.bind(this.spanCount,this.gameId, this.gameName, this.items[i], i, this.items.size)
    }

}
