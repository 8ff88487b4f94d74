package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.NewGameDetailBean
import com.dalsalor.yiyuan.bean.game.NewGameTimeBean
import com.dalsalor.yiyuan.databinding.LayoutNewGameItemBinding
import com.dalsalor.yiyuan.databinding.LayoutRecentUpdateBinding
import com.dalsalor.yiyuan.main.category.widget.StickHeaderItemDecoration
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecentGamesViewHolder
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecentUpdateViewHolder
import com.welvezo.youxiaofugdtyz01.R

/**
 * The recently updated games: a NewGameTimeBean date row heads each day's NewGameDetailBean cards,
 * and the date row of the day at the top stays pinned through StickHeaderItemDecoration.
 */
class RecentUpdateAdapter(private val context: Context, private val items: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickHeaderItemDecoration.StickyHeaderProvider {

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is NewGameTimeBean) TYPE_TIME else TYPE_GAME
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_TIME) {
            RecentUpdateViewHolder(context, LayoutRecentUpdateBinding.inflate(inflater, parent, false))
        } else {
            RecentGamesViewHolder(LayoutNewGameItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is RecentUpdateViewHolder && item is NewGameTimeBean) {
            holder.bind(item, position)
        } else if (holder is RecentGamesViewHolder && item is NewGameDetailBean) {
            holder.bind(item)
        }
    }

    override fun bindHeader(view: View?, headerPostion: Int) {
        val item = items.getOrNull(headerPostion) as? NewGameTimeBean ?: return
        view?.findViewById<TextView>(R.id.tvUpTime)?.text = item.upTimeStr
        view?.findViewById<View>(R.id.layoutTop)?.visibility = if (item.isTop == 1) View.VISIBLE else View.GONE
        view?.findViewById<View>(R.id.divider)?.visibility = View.GONE
    }

    override fun isHeaderPosition(position: Int): Boolean {
        return position in items.indices && items[position] is NewGameTimeBean
    }

    override fun getHeaderPosition(position: Int): Int {
        var headerPosition = position
        while (headerPosition >= 0) {
            if (isHeaderPosition(headerPosition)) return headerPosition
            headerPosition--
        }
        return 0
    }

    override fun getHeaderLayoutId(position: Int): Int = R.layout.layout_recent_update

    companion object {
        const val TYPE_TIME = 0
        const val TYPE_GAME = 1
    }
}
