package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.databinding.GameInfoRankTagGameItemBinding
import com.dalsalor.yiyuan.databinding.LayoutPersonalFootBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoRankTagGameViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalFootViewHolder

/**
 * The ranking of the games with one tag: a GameInfoRankTagGameViewHolder row per game and one footer row after them that shows the load-more state.
 */
class TagRankGameListAdapter(
    private val games: List<RankListBean.DataPage.Result>,
    private val tagId: String,
    private val tagName: String,
    private val activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var footerState = 0
    /** Set by the screen once the last page is in (it passes currentPage >= totalPages). */
    private var isEnd = false

    fun setFooterState(state: Int) {
        footerState = state
        notifyItemChanged(itemCount - 1)
    }

    fun setHasMore(isEnd: Boolean) {
        this.isEnd = isEnd
    }

    override fun getItemCount(): Int = games.size + 1

    override fun getItemViewType(position: Int): Int = if (position == games.size) TYPE_FOOTER else TYPE_GAME

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_FOOTER) {
            PersonalFootViewHolder(LayoutPersonalFootBinding.inflate(inflater, parent, false))
        } else {
            GameInfoRankTagGameViewHolder(GameInfoRankTagGameItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameInfoRankTagGameViewHolder) {
            holder.bind(activity, tagId, tagName, position, games[position])
        } else if (holder is PersonalFootViewHolder) {
            holder.bindState(footerState, "暂无游戏~")
        }
    }

    companion object {
        const val TYPE_GAME = 0
        const val TYPE_FOOTER = 1
    }
}
