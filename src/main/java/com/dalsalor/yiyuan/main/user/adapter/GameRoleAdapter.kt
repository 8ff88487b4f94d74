/*
 * Lists a player's game roles, showing only the first two unless expanded. getItemCount reads the
 * expanded flag, so after setExpanded a caller must notify the adapter for the row count to
 * change. setGameName likewise takes effect only on the next bind.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.MyGameRoleResult
import com.dalsalor.yiyuan.databinding.NewItemMyGameRoleBinding
import com.dalsalor.yiyuan.main.user.adapter.viewholder.NewRoleViewHolder

/**
 * 游戏角色
 */
class GameRoleAdapter(var roles: List<MyGameRoleResult>) : RecyclerView.Adapter<NewRoleViewHolder>() {
    private var expanded = false
    private var gameName = ""

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun getItemCount(): Int {
        if (expanded) {
            return roles.size
        }
        // Collapsed example: 5 roles show 2 rows, and 1 role shows 1 row.
        return if (roles.size > 2) 2 else roles.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewRoleViewHolder {
        return NewRoleViewHolder(
            NewItemMyGameRoleBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: NewRoleViewHolder, position: Int) {
        // The holder is kept out of the recycle pool, so it is never reused for another position.
        holder.setIsRecyclable(false)
        val role = roles[position]
        // Passes the full role count rather than the shown count, so the holder sees 5 even when
        // only 2 rows are visible.
        holder.bind(gameName, role, position, roles.size)
    }

    fun isExpanded(): Boolean {
        return expanded
    }

    fun setGameName(gameName: String) {
        this.gameName = gameName
    }
}
