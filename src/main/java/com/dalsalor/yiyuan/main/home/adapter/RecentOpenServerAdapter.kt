/*
 * Shows a paged list of game rows for an open-server listing. Each row has an optional open time,
 * an optional mixed-server label, and a spacer that appears only when both labels are visible.
 * Each bind records an impression, and a tap opens the game page and logs a click. serverMode and
 * secondName are read at bind time and at tap time to build the tracking data, so changing them
 * affects only rows bound or tapped afterwards.
 */
package com.dalsalor.yiyuan.main.home.adapter

import base.common.module.main.download.tracker.support.trackGameImpression
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.databinding.ItemOpenServiceLayoutBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity

import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.sq.analytics.EventTracker

class RecentOpenServerAdapter : PagingDataAdapter<CategoryGameBean, RecentOpenServerAdapter.GameViewHolder>(COMPARATOR) {

    //为true时不按首页开服表埋点
    var serverMode: Boolean = false
    /**
     * Group name written into every TrackData this adapter builds, in both tracking modes.
     */
    var secondName: String = "全部"

    class GameViewHolder(val binding: ItemOpenServiceLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val binding: ItemOpenServiceLayoutBinding = ItemOpenServiceLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        // Paging returns null for a placeholder that is not loaded yet; such a row returns early
        // and keeps whatever it last showed.
        val gameBean: CategoryGameBean = getItem(position) ?: return
        val binding = holder.binding
        val dp12 = DensityUtils.dp2px(holder.binding.root.context, 12)
        // Every row gets 12dp top and bottom padding, except the last row, whose bottom padding is
        // 0; with 5 items, position 4 gets bottom 0. Padding is set on each bind because holders
        // are recycled between positions.
        binding.root.setPadding(
            binding.root.paddingLeft,
            dp12,
            binding.root.paddingRight,
            if (position == itemCount - 1) 0 else dp12
        )
        binding.setCategoryGameBean(gameBean)
        // Applies the bound values immediately, before the visibility changes below are made.
        binding.executePendingBindings()
        if (gameBean.serviceTime.isNotEmpty()) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = gameBean.serviceTime
        } else {
            binding.subtitleText.visibility = View.GONE
        }

        //显示混服信息
        if (gameBean.showGameMixServer()) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = gameBean.gameMixServer
        } else {
            binding.titleText.visibility = View.GONE
        }

        // The spacer sits between the two labels, so it shows only when both subtitleText and
        // titleText are visible.
        if (binding.subtitleText.visibility != View.GONE && binding.titleText.visibility != View.GONE) {
            binding.spacer.visibility = View.VISIBLE
        } else {
            binding.spacer.visibility = View.GONE
        }

        //点击事件
        binding.root.setOnClickListener {
            // A new TrackData is built at tap time, so it reflects serverMode and secondName as
            // they are at that moment.
            GameInfoActivity.jump(it.context, gameBean.gameId, createTrackData())
            trackClick(gameBean)
        }

        binding.root.trackGameImpression(createTrackData(),
            null,
            gameBean.gameId.toString(),
            gameBean.gameName,
            "0"
        )
    }

    /**
     * Builds the tracking data for a row. In serverMode it is a list track named secondName with a
     * fixed tab title. Otherwise it is a home-page open-server table track whose tab title and tab
     * id come from TrackStackHelper.currentTemplate, each left empty when there is no current
     * template.
     */
    private fun createTrackData(): TrackData {
        if (serverMode) {
            val trackData = TrackData.newListTrackBuilder().build()
            trackData.withName(secondName)
            trackData.withTabTitle("开服")
            return trackData
        }
        val trackData = TrackData.createTrackData(
            "首页",
            "开服表"
        )
        trackData.withTabTitle(TrackStackHelper.currentTemplate?.name.orEmpty())
        trackData.withName(secondName)
        trackData.withTabId(TrackStackHelper.currentTemplate?.id?.toString().orEmpty())
        return trackData
    }

    /**
     * Logs the click in one of two ways: in serverMode as a game click passing 3, otherwise as a
     * generic event with fixed parameters plus the game id and name.
     */
    private fun trackClick(gameBean: CategoryGameBean) {
        if (serverMode) {
            EventTracker.trackGameClick(gameBean.gameName, gameBean.gameId, 3)
            return
        }
        //埋点
        EventTracker.trackEvent(
            23,
            0,
            "首页开服",
            "",
            "",
            2,
            gameBean.gameId.toString(),
            gameBean.gameName,
            2
        )
    }

    companion object {
        /**
         * Both callbacks return false for every pair, so DiffUtil never matches an old item to a
         * new one.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<CategoryGameBean>() {
            override fun areItemsTheSame(
                oldItem: CategoryGameBean,
                newItem: CategoryGameBean
            ): Boolean {
                return false
            }

            override fun areContentsTheSame(
                oldItem: CategoryGameBean,
                newItem: CategoryGameBean
            ): Boolean {
                return false
            }
        }
    }
}
