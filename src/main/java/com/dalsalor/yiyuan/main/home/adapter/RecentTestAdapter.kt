/*
 * Shows a paged list that mixes date strings and games. Each String becomes a date header row and
 * each CategoryGameBean a game row, while anything else, including null placeholders, gets an
 * empty view. The adapter also serves a sticky-header decoration: it reports which positions are
 * headers, finds the header above any position and fills the pinned header view. A game row's
 * group date is the nearest header string above it, or the last header bound when none is found.
 * That date goes into the shared trackData for impressions and into the bean's secondName on tap.
 */
package com.dalsalor.yiyuan.main.home.adapter

import base.common.module.main.download.tracker.support.trackGameImpression
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.databinding.ItemRecentTestBinding
import com.dalsalor.yiyuan.databinding.ItemRecentTestTimeBinding
import com.dalsalor.yiyuan.main.category.widget.StickHeaderItemDecoration
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.welvezo.youxiaofugdtyz01.R

import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.ColorUtil2

/**
 * onItemClick receives the tapped game with its secondName already set to the row's group date. As
 * a StickyHeaderProvider, the adapter answers the decoration's header queries from the same paged
 * items.
 */
class RecentTestAdapter(
    private val trackData: TrackData,
    private val onItemClick: (CategoryGameBean) -> Unit
) : PagingDataAdapter<Any, RecyclerView.ViewHolder>(COMPARATOR),
    StickHeaderItemDecoration.StickyHeaderProvider {
    class RecentTestHolder(val binding: ItemRecentTestBinding) :
        RecyclerView.ViewHolder(binding.root)

    class TimeHolder(val binding: ItemRecentTestTimeBinding) :
        RecyclerView.ViewHolder(binding.root)

    //上一项是否为日期头
    private var headerShown = false
    /**
     * Holds the last date header that was bound, in bind order. A game row falls back to it only
     * when no date header is found above it.
     */
    private var currentDate: String = ""
    /**
     * Maps the item's runtime type to a view type. -1 covers null placeholders and any other type,
     * and onCreateViewHolder gives those an empty View.
     */
    override fun getItemViewType(position: Int): Int {
        val itemData = getItem(position)
        return if (itemData is CategoryGameBean) {
            TYPE_GAME
        } else if (itemData is String) {
            TYPE_TIME_HEADER
        } else {
            -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecentTestHolder) {
            val gameBean = getItem(position) as CategoryGameBean
            val binding = holder.binding.layoutOpentest
            // A game placed right after a header gets 3dp top padding instead of 12dp and shows
            // dateText, so only the first game of each group gets this layout.
            if (position > 0 && getItemViewType(position - 1) == TYPE_TIME_HEADER) {
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    DensityUtils.dp2px(holder.itemView.context, 3),
                    binding.root.paddingRight,
                    DensityUtils.dp2px(holder.itemView.context, 12),
                )
                holder.binding.dateText.visibility = View.VISIBLE
            } else {
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    DensityUtils.dp2px(holder.itemView.context, 12),
                    binding.root.paddingRight,
                    DensityUtils.dp2px(holder.itemView.context, 12),
                )

                holder.binding.dateText.visibility = View.GONE
            }
            headerShown = false
            binding.categoryGame = gameBean
            binding.executePendingBindings()
            if (gameBean.serviceTime.isNotEmpty()) {
                binding.opentime.visibility = View.VISIBLE
                binding.opentime.text = gameBean.serviceTime
            } else {
                binding.opentime.visibility = View.GONE
            }

            //显示混服信息
            if (gameBean.showGameMixServer()) {
                binding.dedicatedServices.visibility = View.VISIBLE
                binding.dedicatedServices.text = gameBean.gameMixServer
            } else {
                binding.dedicatedServices.visibility = View.GONE
            }

            // The divider only shows when both opentime and dedicatedServices are visible.
            if (binding.opentime.visibility != View.GONE && binding.dedicatedServices.visibility != View.GONE) {
                binding.divider.visibility = View.VISIBLE
            } else {
                binding.divider.visibility = View.GONE
            }

            //点击事件
            val groupDate = (getItem(getHeaderPosition(position)) as? String) ?: currentDate
            // groupDate is fixed at bind time. getHeaderPosition walks back to the nearest header,
            // and if the item there is not a String, currentDate is used instead. For example,
            // with items ["A", g1, g2, "B", g3], g2 gets "A" and g3 gets "B".
            binding.root.setOnClickListener {
                gameBean.secondName = groupDate
                onItemClick.invoke(gameBean)
            }

            // trackData is shared by every row, so its name is overwritten with the row's group date
            // on each bind before the view is tracked.
            trackData.withName(groupDate)
            binding.root.trackGameImpression(trackData,
                null,
                gameBean.gameId.toString(),
                gameBean.gameName,
                "0"
            )
        } else if (holder is TimeHolder) {
            // A header at position 0 sits at the top of the list with no top padding; later
            // headers get 13dp above them to separate them from the previous group.
            if (position == 0) {
                holder.binding.root.setPadding(
                    holder.binding.root.paddingLeft,
                    0,
                    holder.binding.root.paddingRight,
                    holder.binding.root.paddingBottom,
                )
            } else {
                holder.binding.root.setPadding(
                    holder.binding.root.paddingLeft,
                    DensityUtils.dp2px(holder.itemView.context, 13),
                    holder.binding.root.paddingRight,
                    holder.binding.root.paddingBottom,
                )
            }
            headerShown = true
            val time = getItem(position) as String
            holder.binding.dateText.text = time
            currentDate = time
        } else {
            headerShown = false
        }
    }

    /**
     * Any view type other than the two known ones gets a bare View holder, into which
     * onBindViewHolder binds nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_GAME -> {
                val binding = ItemRecentTestBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RecentTestHolder(binding)
            }

            TYPE_TIME_HEADER -> {
                val binding = ItemRecentTestTimeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TimeHolder(binding)
            }

            else -> object : RecyclerView.ViewHolder(
                View(
                    parent.context
                )
            ) {}
        }

    }

    /**
     * Fills the pinned header view supplied by the decoration. Out-of-range positions are ignored.
     * The date text and background colour are applied only when the view has tv_date and the item
     * at that position is a date string.
     */
    override fun bindHeader(view: View?, headerPostion: Int) {
        if (headerPostion < itemCount) {
            val dateTextView: TextView? = view?.findViewById(R.id.tv_date)
            if (dateTextView != null && getItem(headerPostion) is String) {
                val time = getItem(headerPostion) as String
                view?.setBackgroundColor(ColorUtil2.getColorValue(R.color.color_FFF7F7FA))
                dateTextView.text = time
            }
        } else {
            return
        }
    }

    /**
     * A position equal to or past itemCount is never a header, which also keeps getItem from being
     * called out of range. Otherwise a position is a header exactly when its view type is
     * TYPE_TIME_HEADER.
     */
    override fun isHeaderPosition(position: Int): Boolean {
        if (position == itemCount) {
            return false
        }

        return if (position < itemCount) {
            getItemViewType(position) == TYPE_TIME_HEADER
        } else {
            false
        }
    }

    /**
     * Walks backward from position, inclusive, to the closest header. If none is found down to 0
     * it returns 0, so callers check the item at that position. For example, with a header at 3
     * and the next one at 7, positions 3 to 6 all return 3.
     */
    override fun getHeaderPosition(position: Int): Int {
        var headerPosition = position
        do {
            if (isHeaderPosition(headerPosition)) {
                return headerPosition
            }
            headerPosition--
        } while (headerPosition >= 0)
        return 0
    }

    /**
     * Every pinned header is inflated from the date header layout, the same one
     * ItemRecentTestTimeBinding binds, whatever the position.
     */
    override fun getHeaderLayoutId(position: Int): Int {
        return R.layout.item_recent_test_time
    }

    companion object {
        /**
         * View types returned by getItemViewType and switched on in onCreateViewHolder.
         */
        const val TYPE_GAME = 0
        const val TYPE_TIME_HEADER = 1
        /**
         * Every pair is reported as different, so DiffUtil never matches an old item to a new one.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(
                oldItem: Any,
                newItem: Any
            ): Boolean {
                return false
            }

            override fun areContentsTheSame(
                oldItem: Any,
                newItem: Any
            ): Boolean {
                return false
            }
        }
    }
}
