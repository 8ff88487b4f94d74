/*
 * Shows a "guess you like" card as a horizontal strip of games, at most four at a time, with a
 * refresh button that moves to the next group and a feedback button that reports back through
 * OnGuessItemListener. Once the inner RecyclerView has been measured, bindGuessItem sizes a new
 * GameAdapter from that width. The adapter is then fed slices of cardGameList through a cursor
 * that wraps back to the start. Every slice that is shown, whether on the first draw or after a
 * refresh, is reported as one impression event per game. Game taps go to the same listener through
 * the adapter's inner Holder.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemGuessYouLikeBinding
import com.dalsalor.yiyuan.databinding.ItemGuessYouLikeGameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.bumptech.glide.Glide
import app.common.base.binding.GameSuffixBindings
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.sq.analytics.EventTracker

class GuessYouLikeViewHolder(binding: ItemGuessYouLikeBinding, listener: OnGuessItemListener): RecyclerView.ViewHolder(binding.root) {
    interface OnGuessItemListener {
        /**
         * 点击了反馈按钮
         */
        fun onGuessItemClick(position: Int, item: RecommendResultBean)

        /**
         * 点击了游戏图标
         */
        fun onGameClick(item: RecommendResultBean, game: RecommendResultBean.CardGameListBean, view: View)
    }

   private val binding = binding
   private val listener: OnGuessItemListener = listener
    /**
     * The horizontal layout manager is set once here because this holder is reused, while
     * bindGuessItem swaps only the adapter on each bind.
     */
    init {
        binding.rvGuess.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /**
     * Each call builds a fresh cursor and adapter, so a rebind starts again at the first group;
     * the position captured here is what the feedback click reports.
     */
    fun bindGuessItem(position: Int, resultBean: RecommendResultBean) {
        val context = binding.root.context
        val games = resultBean.cardGameList
        // The first fill and every refresh click share this cursor through the closure, so each
        // refresh moves on from where the last one stopped.
        var nextIndex = 0
        // The work is deferred until just before the next draw, when rvGuess has been laid out and
        // its width is known; the listener fires once and then removes itself.
        OneShotPreDrawListener.add(binding.rvGuess, object : Runnable {
            // 每次取4个游戏，取到末尾后从头开始
            private fun sliceGames(): List<RecommendResultBean.CardGameListBean> {
                if (games.isEmpty()) {
                    return emptyList()
                }
                // With 10 games the slices are 0..4, 4..8 and then 8..10, and after that the
                // cursor wraps to 0; the last group can hold fewer than four games.
                val end = (nextIndex + 4).coerceAtMost(games.size)
                val slice = games.subList(nextIndex, end)
                nextIndex = if (end == games.size) 0 else end
                return slice
            }

            override fun run()  {
                val rv = binding.rvGuess
                // The item widths are derived from the content width inside the padding, so the
                // strip fills exactly the space between the paddings.
                val width = rv.width-rv.paddingStart-rv.paddingEnd
                val adapter = GameAdapter(context, width, resultBean)

                adapter.games = sliceGames()
                reportGames(adapter.games)
                rv.adapter = adapter

                // The refresh listener is replaced on each bind, so it always acts on the newest
                // adapter; notifyDataSetChanged is used because the whole list is swapped.
                binding.btnRefresh.setOnClickListener { v ->
                    EventTracker.trackRefreshClick()
                    adapter.games = sliceGames()
                    reportGames(adapter.games)
                    adapter.notifyDataSetChanged()
                }
             }

            private fun reportGames(games: List<RecommendResultBean.CardGameListBean>) {
                trackGameLoad(games)
            }
        })

        // The feedback button is hidden only when keyId is 1.
        binding.btnFeedback.visibility = if (resultBean.keyId == 1) View.GONE else View.VISIBLE
        binding.btnFeedback.setOnClickListener {
            listener.onGuessItemClick(position, resultBean)
        }
    }

    /**
     * The adapter lays out four equal columns across the given width, separated by gaps of
     * cardWidth, and sends taps to the outer listener together with the owning resultBean.
     */
    internal inner class GameAdapter(context: Context, width: Int, private val resultBean: RecommendResultBean): RecyclerView.Adapter<GameAdapter.Holder>() {
        private val cardWidth: Int
        private val itemWidth: Int
        var games: List<RecommendResultBean.CardGameListBean> = emptyList()

        init {
            cardWidth = DensityUtils.dp2px(context, 21)
            // Four items and three gaps fill the width; for example, if width is 1000 and dp2px
            // returns 42, then (1000 − 126) / 4 = 218, with any remainder lost to integer
            // division.
            itemWidth = (width - 3 * cardWidth) / 4
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemGuessYouLikeGameBinding.inflate(inflater, parent, false)
            return Holder(binding)
        }

        override fun getItemCount(): Int {
            return games.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val game = games[position]
            val icon = holder.binding.ivIcon
            Glide.with(icon)
                    .load(game.gameIcon)
                    .into(icon)
            holder.binding.tvName.text = game.gameName
            GameSuffixBindings.hideGameSuffix(holder.binding.tvDescription, game.gameNameSuffix)
            val view = holder.binding.root
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            // Every item except the last gets an end margin of one gap, and the margin is reset on
            // each bind because a recycled holder can change position.
            MarginLayoutParamsCompat.setMarginEnd(layoutParams, if (position < games.size - 1) cardWidth else 0)
            view.layoutParams = layoutParams

            holder.binding.root.setOnClickListener { v ->
                listener.onGameClick(resultBean, game, holder.binding.root)
            }
        }

        inner class Holder(val binding: ItemGuessYouLikeGameBinding): RecyclerView.ViewHolder(binding.root) {
            init {
                // Inflating with the parent gives the root layout params, so they can be non-null
                // here; the width is set once for each holder because itemWidth stays fixed for
                // this adapter.
                val layoutParams = itemView.layoutParams
                layoutParams.width = itemWidth
                itemView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Sends one event for each game in the slice, so a game that comes around again after a
     * refresh wrap is reported again.
     */
    private fun trackGameLoad(games: List<RecommendResultBean.CardGameListBean>) {
        for (game in games) {
            EventTracker.trackEvent("new_gameload_game_view",
                    TrackData.newListTrackBuilder().build().toGameJson(game.gameId.toString(), game.gameName, game.gameOs), "新游戏下载安装-游戏曝光")
        }
    }
}
