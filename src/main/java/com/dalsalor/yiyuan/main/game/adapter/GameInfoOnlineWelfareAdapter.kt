/*
 * Shows a list of WelfareContent rows, each inflated from its own item layout and bound by its
 * view holder. Every bind hands the holder the row's item and position plus the game id and name
 * stored by setGameInfo, so these should be set before rows bind; until then each bind gets the
 * defaults.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.details.WelfareContent
import com.dalsalor.yiyuan.databinding.LayoutGameInfoNewOnlineWelfareItemBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoOnlineWelfareViewHolder

import java.util.ArrayList

class GameInfoOnlineWelfareAdapter(private var dataList: ArrayList<WelfareContent>) : RecyclerView.Adapter<GameInfoOnlineWelfareViewHolder>() {
    private var gameId: String = "0"
    private var gameName: String = ""

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Only stores the values and calls no notify method, so rows already on screen keep the old id
     * and name until they are bound again.
     */
    fun setGameInfo(gameId: String, gameName: String) {
        this.gameId = gameId
        this.gameName = gameName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameInfoOnlineWelfareViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = LayoutGameInfoNewOnlineWelfareItemBinding.inflate(from, parent, false)
        return GameInfoOnlineWelfareViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameInfoOnlineWelfareViewHolder, position: Int) {
        val data = dataList[position]
        holder.bind(data , position , gameId, gameName)
    }
}
