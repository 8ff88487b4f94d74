package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.CardRankListLayoutBinding
import com.dalsalor.yiyuan.databinding.LayoutCardRecommendGameInfoBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.ItemGameInfoViewHolder
import com.welvezo.youxiaofugdtyz01.R
import core.lib.app.feature.home.card.CardReportCallback

/**
 * 首页榜单卡片：每页是一个榜单，页内列出榜单的游戏，前三名带名次图标
 */
class RankRvCardAdapter(
    private val context: Context,
    private val charts: List<RecommendResultBean.RankCardChartsInfo>,
    private val recommendResultBean: RecommendResultBean,
    private val cardTracker: CardReportCallback?
) : RecyclerView.Adapter<RankRvCardAdapterViewHolder>() {

    override fun getItemCount(): Int = charts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankRvCardAdapterViewHolder {
        val binding = CardRankListLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        // ViewPager2 pages must fill the pager
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        return RankRvCardAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RankRvCardAdapterViewHolder, position: Int) {
        val chart = charts[position]
        holder.binding.titleText.text = chart.name
        holder.binding.recyclerView.adapter = GameListAdapter(chart.gameList)
    }

    private inner class GameListAdapter(
        private val games: List<RecommendResultBean.RankCardChartsInfo.RankCardGameInfo>
    ) : RecyclerView.Adapter<ItemGameInfoViewHolder>() {

        override fun getItemCount(): Int = games.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemGameInfoViewHolder {
            val binding = LayoutCardRecommendGameInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemGameInfoViewHolder(binding, recommendResultBean)
        }

        override fun onBindViewHolder(holder: ItemGameInfoViewHolder, position: Int) {
            holder.bind(games[position])
            holder.setIconRes(
                when (position) {
                    0 -> R.drawable.sort_img_rank_card_top1_img
                    1 -> R.drawable.sort_img_rank_card_top2_img
                    2 -> R.drawable.sort_img_rank_card_top3_img
                    else -> 0
                }
            )
        }
    }
}
