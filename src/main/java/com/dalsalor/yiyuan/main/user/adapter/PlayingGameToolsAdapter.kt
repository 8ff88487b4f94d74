/*
 * Fills a RecyclerView of tool items for one game, reusing the jump item layout and
 * PlayingJumpHolder. Every bind passes the span count, the game id and name, the row's item, its
 * index and the list size, and the holder gets the activity at creation. The vars are read on each
 * bind, so new values appear only after a rebind.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutPlayingGameJumpItemBinding
import com.dalsalor.yiyuan.main.user.adapter.viewholder.PlayingJumpHolder

class PlayingGameToolsAdapter(var items:List<Any>, var gameId:Int, var gameName:String, var spanCount:Int, val activity: ComponentActivity):RecyclerView.Adapter<PlayingJumpHolder>() {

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
