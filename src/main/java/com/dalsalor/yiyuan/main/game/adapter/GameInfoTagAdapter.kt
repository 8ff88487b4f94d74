/*
 * Shows a game's type tags in two looks: tags whose type is 0 get the rank-tag layout and holder,
 * and all others get the normal-tag layout and holder. getItemViewType maps each tag to one of
 * these two view types, and onCreateViewHolder inflates the matching binding. onBindViewHolder
 * picks the bind by holder class, passing the tag together with the game id and name stored by
 * setGameInfo.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.GameInfoTypeTagBean
import com.dalsalor.yiyuan.databinding.LayoutGameInfoNormalTagBinding
import com.dalsalor.yiyuan.databinding.LayoutGameInfoRankTagBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoNormalTagViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoRankTagViewHolder

import java.util.ArrayList

class GameInfoTagAdapter(private val tagList: ArrayList<GameInfoTypeTagBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    //榜单标签
    private val rankViewType = 0
    //是普通标签
    private val normalViewType = 1

    private var gameId: String = "0"
    private var gameName: String = ""

    override fun getItemCount(): Int {
        return tagList.size
    }

    /**
     * The tag's type is compared against the view type constant itself, so only type 0 counts as
     * rank; 1, 2 or any other value fall to the normal layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (tagList[position].type == rankViewType) {
            rankViewType
        } else {
            normalViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameInfoRankTagViewHolder) {
            holder.bind(tagList[position], gameId, gameName)
            // Flushes the data binding at once, so the recycled row shows this tag before it is
            // measured.
            holder.binding.executePendingBindings()
        } else if (holder is GameInfoNormalTagViewHolder) {
            holder.bind(tagList[position], gameId, gameName)
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
         return if (viewType == rankViewType) {
            val binding = LayoutGameInfoRankTagBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            GameInfoRankTagViewHolder(binding)
        } else {
            val binding = LayoutGameInfoNormalTagBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            GameInfoNormalTagViewHolder(binding)
        }
    }

    /**
     * Calls no notify method, so set it before the list binds, or rebind the rows afterwards.
     */
    fun setGameInfo(gameId: String, gameName: String) {
        this.gameId = gameId
        this.gameName = gameName
    }
}
