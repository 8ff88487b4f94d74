package com.dalsalor.yiyuan.main.category.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.bean.details.RecommendListResult
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardLayoutBinding
import com.dalsalor.yiyuan.databinding.MessageLoadMoreBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.adapter.viewholder.FootViewHolder
import com.dalsalor.yiyuan.main.home.adapter.viewholder.ClassifyNavCardViewHolder
import qsch.qtech.qtech.user.DensityUtils

/**
 * The editor's-pick cards of the category tab, one row per card (its title and its games, each with
 * its icon), and a load-more footer after the last card. A classify card (type 24) shows its tags as
 * the home feed's classify card does; a tag opens ClassifyActivity.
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

    override fun getItemViewType(position: Int): Int = when {
        position >= cards.size -> TYPE_FOOTER
        cards[position].type == TYPE_CLASSIFY -> TYPE_CLASSIFY
        else -> TYPE_CARD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ctx = context ?: parent.context
        if (viewType == TYPE_FOOTER) {
            return FootViewHolder(MessageLoadMoreBinding.inflate(LayoutInflater.from(ctx), parent, false))
        }
        if (viewType == TYPE_CLASSIFY) {
            return ClassifyNavCardViewHolder(ItemClassifyNavCardLayoutBinding.inflate(LayoutInflater.from(ctx), parent, false))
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
        val title = TextView(ctx).apply {
            textSize = 16f
            setTextColor(Color.parseColor("#17171A"))
        }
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
        if (holder is ClassifyNavCardViewHolder) {
            holder.bindData(cards[position], null)
            return
        }
        val cardHolder = holder as CardViewHolder
        val card = cards[position]
        cardHolder.title.text = card.title
        cardHolder.games.removeAllViews()
        card.cardGameList.forEachIndexed { index, game ->
            val ctx = cardHolder.root.context
            val iconSize = DensityUtils.dp2px(ctx, 40)
            val row = LinearLayout(ctx).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(0, DensityUtils.dp2px(ctx, 6), 0, DensityUtils.dp2px(ctx, 6))
            }
            val icon = ImageView(ctx).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundColor(Color.parseColor("#F3F4F8"))
            }
            row.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
            Glide.with(icon).load(game.gameIcon).into(icon)
            row.addView(TextView(ctx).apply {
                text = game.gameName
                textSize = 14f
                setTextColor(Color.parseColor("#333333"))
                setPadding(DensityUtils.dp2px(ctx, 12), 0, 0, 0)
            })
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
        // the card type of the home feed's classify card, whose view holder shows it here too
        private const val TYPE_CLASSIFY = 24
    }
}
