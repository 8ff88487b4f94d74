/*
 * Lists at most the first five games of one hot-search category. The first three rows show rank
 * badge images with an empty subtitle, and later rows show their 1-based number as text. A click
 * reports the item with the category name and a page label taken from Constants2.isSearchNoResult,
 * then opens the game detail screen with search TrackData.
 */
package com.dalsalor.yiyuan.main.search.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.sq.analytics.EventTracker
import com.dalsalor.yiyuan.base.CommonVH
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.dalsalor.yiyuan.databinding.ItemShowpBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.welvezo.youxiaofugdtyz01.R

/**
 * 热门搜索分类中的游戏排行适配器
 */
class ShowPtAdapter(
    private val mContext: Context,
    private val mList: List<SearchBean>,
    private val categoryName: String,
) : RecyclerView.Adapter<CommonVH<ItemShowpBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH<ItemShowpBinding> {
        return CommonVH(ItemShowpBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    /**
     * The list is capped at five, so eight games show 5 rows and three games show 3.
     */
    override fun getItemCount(): Int {
        return if (mList.size <= 5) {
            mList.size
        } else {
            5
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CommonVH<ItemShowpBinding>, position: Int) {
        holder.binding.apply {
            mList[position].let {
                setSearchBean(it)
                // Glide loads the item's hotIcon URL into the numIcon view at its original size.
                Glide.with(mContext).load(it.hotIcon).override(SIZE_ORIGINAL, SIZE_ORIGINAL).into(numIcon)
                executePendingBindings()
            }
            // The badge is hidden first so that a recycled view bound at position 3 or above does
            // not keep a badge from an earlier bind.
            hotIcon.visibility = View.GONE
            when (position) {
                0 -> {
                    hotIcon.visibility = View.VISIBLE
                    hotIcon.setBackgroundResource(R.drawable.ic_rank_1)
                    subtitleText.text = ""
                }
                1 -> {
                    hotIcon.visibility = View.VISIBLE
                    hotIcon.setBackgroundResource(R.drawable.ic_rank_2)
                    subtitleText.text = ""
                }
                2 -> {
                    hotIcon.visibility = View.VISIBLE
                    hotIcon.setBackgroundResource(R.drawable.ic_rank_3)
                    subtitleText.text = ""
                }
                else -> subtitleText.text = "${position + 1}"
            }

            val name: String? = mList[position].gameName

            // The reported rank uses the position captured at bind time, while the TrackData index
            // uses bindingAdapterPosition read when the click happens.
            setClickHandler { gameId: Int -> onShowItemClick(name, position, this@ShowPtAdapter, holder, gameId) }
        }
    }

    /**
     * Only the index is set on this TrackData, and no query name is attached.
     */
    private fun createTrackData(position: Int) =
        if (Constants2.isSearchNoResult) {
            TrackData.newSearchTrackBuilder()
                .build()
                .apply {
                    withIndex(position)
                }
        } else {
            TrackData.newSearchTrackBuilder()
                .build()
                .apply {
                    withIndex(position)
                }
        }

    companion object {

        private fun onShowItemClick(
            name: String?,
            position: Int,
            adapter: ShowPtAdapter,
            holder: CommonVH<ItemShowpBinding>,
            gameId: Int,
        ) {

            // The global flag is read at click time, so it reflects the page state when the user
            // taps.
            val parentPageName = if (Constants2.isSearchNoResult) "搜索无结果页" else "搜索推荐页"
            // The position is sent 1-based, so the top game is reported as rank 1.
            EventTracker.reportShowItem(
                gameId, name, position + 1, adapter.categoryName,
                parentPageName
            )
            val trackData: TrackData = adapter.createTrackData(holder.bindingAdapterPosition)
            GameInfoActivity.jump(
                adapter.mContext, gameId, GrowingData.createSearchData(gameId.toString(), name, "13")
                , trackData
            )
        }
    }
}
