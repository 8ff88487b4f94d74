/*
 * Shows version information rows, one VersionInfoBean per row, each bound by its view holder.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.VersionInfoBean
import com.dalsalor.yiyuan.databinding.LayoutVersionInfoItemBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameVersionInfoViewHolder

/**
 * Both properties are var; reassigning versionInfoList does not notify the adapter, so callers
 * must do so.
 */
class GameVersionInfoAdapter(var context : Context , var versionInfoList: List<VersionInfoBean>) : RecyclerView.Adapter<GameVersionInfoViewHolder>() {

    override fun getItemCount(): Int {
        return versionInfoList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameVersionInfoViewHolder {
        val binding = LayoutVersionInfoItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return GameVersionInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameVersionInfoViewHolder, position: Int) {
        val versionInfoBean = versionInfoList[position]
        // Rows inflate with the parent's context, while bind gets the context passed to the
        // constructor.
        holder.bind(context ,versionInfoBean)
    }
}
