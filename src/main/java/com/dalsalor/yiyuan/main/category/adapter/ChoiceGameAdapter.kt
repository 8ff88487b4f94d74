package com.dalsalor.yiyuan.main.category.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendListResult
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.MessageLoadMoreBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.adapter.viewholder.FootViewHolder
import qsch.qtech.qtech.user.DensityUtils

/**
 * The editor's-pick cards of the category tab, one row per card (its title and its games), and a
 * load-more footer after the last card.
 */
class ChoiceGameAdapter(
    private val context: Context?,
    private val activity: Activity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val cards = ArrayList<RecommendResultBean>()

    // 0 footer hidden, 1 loading, 2 no more data
    private var loadState = 0

    class CardViewHolder(val root: LinearLayout, val title: TextView, val games: LinearLayout) :
        RecyclerView.ViewHolder(root)

    /**
     * Page 1 ([refresh] true) replaces the cards; any other page is appended.
     */
    fun setData(result: RecommendListResult, refresh: Boolean) {
        if (refresh) {
            cards.clear()
            cards.addAll(result.dataPage.result)
            loadState = 0
            notifyDataSetChanged()
        } else {
            val start = cards.size
            cards.addAll(result.dataPage.result)
            notifyItemRangeInserted(start, result.dataPage.result.size)
        }
    }

    fun setLoadState(state: Int) {
        loadState = state
        notifyItemChanged(cards.size)
    }

    override fun getItemCount(): Int = cards.size + 1

    override fun getItemViewType(position: Int): Int = if (position < cards.size) TYPE_CARD else TYPE_FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ctx = context ?: parent.context
        if (viewType == TYPE_FOOTER) {
            return FootViewHolder(MessageLoadMoreBinding.inflate(LayoutInflater.from(ctx), parent, false))
        }
        val padding = DensityUtils.dp2px(ctx, 12)
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val title = TextView(ctx).apply { textSize = 16f }
        val games = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        root.addView(title)
        root.addView(games)
        return CardViewHolder(root, title, games)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FootViewHolder) {
            holder.updateState(holder.itemView.context, loadState)
            return
        }
        val cardHolder = holder as CardViewHolder
        val card = cards[position]
        cardHolder.title.text = card.title
        cardHolder.games.removeAllViews()
        card.cardGameList.forEachIndexed { index, game ->
            val row = TextView(cardHolder.root.context).apply {
                text = game.gameName
                textSize = 14f
                setPadding(0, DensityUtils.dp2px(context, 6), 0, DensityUtils.dp2px(context, 6))
            }
            row.setOnClickListener {
                val trackData = TrackData.createTrackData(card.title, game.gameName).withIndex(index)
                GameInfoActivity.jump(activity ?: it.context, game.gameId, trackData)
            }
            cardHolder.games.addView(row)
        }
    }

    companion object {
        private const val TYPE_CARD = 0
        private const val TYPE_FOOTER = 1
    }
}
