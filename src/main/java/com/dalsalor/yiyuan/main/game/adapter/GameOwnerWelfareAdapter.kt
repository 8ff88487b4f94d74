/*
 * Shows a game's welfare and community entries as one mixed list built from three view holders.
 * getItemViewType maps each entry's activityType to a view type, and onCreateViewHolder inflates
 * the binding for that type. onBindViewHolder picks the bind by holder class, passing the possibly
 * null gameData alongside the entry. The community holder also learns whether its row is the last
 * in the list.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.databinding.ItemGameCommunityContentBinding
import com.dalsalor.yiyuan.databinding.ItemGameWelfareContentBinding
import com.dalsalor.yiyuan.databinding.ItemGameWelfareTitleBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameCommunityCommentViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameOwnerContentViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameOwnerTitleViewHolder

class GameOwnerWelfareAdapter (
        var data: List<GameWelfareCommunityBean>,
        private val gameData: GameInfoResult.DataBean?) : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * data is a var, but assigning a new list does not notify the adapter.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        if (data.size > 0){
            // View type 2 means activityType 2, and type 3 needs activityType 4 with a community
            // comment. Everything else, including activityType 4 with a null comment, gets type 1.
            return if (data[position].activityType == 2){
                2
            }else if(data[position].activityType == 4 && data[position].communityComment != null){
                3
            }else{
                1
            }
        }
        return 1
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (holder is GameOwnerContentViewHolder){
            holder.bind(data[position] , gameData)
        }else  if (holder is GameCommunityCommentViewHolder){
            // The third argument is true only for the final index: with 5 entries, position 4.
            holder.bind(data[position] , gameData , position == data.size-1)
        }else if (holder is GameOwnerTitleViewHolder){
            holder.bind(data[position] , gameData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        var holder : RecyclerView.ViewHolder
        when (viewType) {
            3 ->{
                val binding = ItemGameCommunityContentBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                holder =  GameCommunityCommentViewHolder(binding)
            }
            2 ->{
                val binding = ItemGameWelfareContentBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                holder = GameOwnerContentViewHolder(binding)
            }
            else -> {
                val binding = ItemGameWelfareTitleBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                holder = GameOwnerTitleViewHolder(binding)
            }
        }
        return holder
    }
}
