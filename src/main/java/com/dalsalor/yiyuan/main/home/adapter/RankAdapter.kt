package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.databinding.ItemRankGameBinding
import com.dalsalor.yiyuan.databinding.LayoutRankFooterBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RankFooterViewHolder
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RankViewHolder

/**
 * One rank list: a RankViewHolder row per game and one footer row after them, which shows the
 * load-more state, or at the end of the list a link to the games of the rank's game tag.
 */
class RankAdapter(
    private val fragment: Fragment,
    private val dataList: List<RankListBean.DataPage.Result>,
    private val rankType: Int,
    private val gameTagId: Int,
    private val tagName: String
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

    override fun getItemCount(): Int = dataList.size + 1

    override fun getItemViewType(position: Int): Int = if (position == dataList.size) TYPE_FOOTER else TYPE_GAME

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_FOOTER) {
            RankFooterViewHolder(LayoutRankFooterBinding.inflate(inflater, parent, false))
        } else {
            RankViewHolder(ItemRankGameBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RankViewHolder) {
            holder.bind(fragment, rankType, tagName, position, dataList[position])
        } else if (holder is RankFooterViewHolder) {
            holder.updateState(gameTagId, tagName, footerState, "暂无数据~", gameTagId > 0, isEnd)
        }
    }

    companion object {
        const val TYPE_GAME = 0
        const val TYPE_FOOTER = 1
    }
}
