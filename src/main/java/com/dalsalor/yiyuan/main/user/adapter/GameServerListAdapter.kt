/*
 * Shows one GameServerHolder row per GameRoleListData in servers and binds it through bindRole.
 * servers is read on each call, so changing it needs an adapter notify before the rows update.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.GameRoleListData
import com.dalsalor.yiyuan.databinding.LayoutGameServerListItemBinding
import com.dalsalor.yiyuan.main.user.adapter.viewholder.GameServerHolder

class GameServerListAdapter(var servers: ArrayList<GameRoleListData>) : RecyclerView.Adapter<GameServerHolder>() {
    override fun getItemCount(): Int {
        return servers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameServerHolder {
        return GameServerHolder(
            LayoutGameServerListItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: GameServerHolder, position: Int) {
        // The row count equals servers.size, so each position maps directly to one entry.
        val data = servers[position]
        holder.bindRole(data)
    }
}
