/*
 * Shows a mixed list of games and activities, picking a row holder by entry type, and sends
 * exposure analytics as rows come into view. A caller passes the visible range and a key to
 * reportExposure. It compares that range with the previous one stored in the last* fields and
 * hands each newly revealed position to reportItem. reportItem records the position and sends a
 * game or activity exposure through EventTracker, with the room id and name taken from NimManager.
 * updateReserve changes one game's reserve value and redraws the list.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.classifyGame.ActivesTypeBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyGameClickListener
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.databinding.ClassActivityTypeItemBinding
import com.dalsalor.yiyuan.databinding.ClassGameTypeItemBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.user.adapter.viewholder.GameRecommendHolder
import com.dalsalor.yiyuan.main.user.adapter.viewholder.PopularActivitiesHolder
import com.dalsalor.yiyuan.manager.NimManager
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.sq.analytics.EventTracker

class GameClassifyAdapter(
    val activity: Activity,
    var data: List<Any>
) : LoadAdapter<RecyclerView.ViewHolder>() {

    private var clickListener: ClassifyGameClickListener? = null

    /**
     * Holds the visible range from the previous reportExposure call. -1 means no call yet, so the
     * first call falls into the first branch.
     */
    private var lastFirstPosition = -1
    private var lastLastPosition = -1
    /**
     * Holds the branch (0 whole range, 1 toward the start, 2 toward the end) of the last pass that
     * actually sent something. It is set only in reportItem.
     */
    private var lastReportType = -1
    private var lastReportKey = -1
    /**
     * Holds positions, not ids, that were already reported for key 0 (games) and key 1
     * (activities). Neither list is cleared here, even if data is reassigned.
     */
    private val reportedGameIds = ArrayList<Int>()
    private val reportedActivityIds = ArrayList<Int>()

    fun setClickListener(clickListener: ClassifyGameClickListener) {
        this.clickListener = clickListener
    }

    override fun getDataItemViewType(position: Int): Int {
        // Type 1 selects GameRecommendHolder and type 2 selects PopularActivitiesHolder in
        // onCreateDataViewHolder. Every entry that is not a GameInfoBean gets type 2.
        return if (data[position] is GameInfoBean) 1 else 2
    }

    /**
     * 曝光上报：上报可见区间内新出现的条目，reportKey 相同时不重复上报
     */
    fun reportExposure(firstPosition: Int, lastPosition: Int, reportKey: Int) {
        try {
            // If either end of the range is past the data, the method returns without storing the
            // range, so the next call still compares against the older window.
            if (data.size <= firstPosition || lastPosition >= data.size) {
                return
            }
            when {
                // Example: the first call (0,4,0) lands here and reports 0..4 with type 0. A later
                // call (2,7,0) skips this branch because lastReportType is 0, skips the next one
                // because 2 is not less than 0, and reaches the third.
                lastFirstPosition <= firstPosition && lastLastPosition <= lastPosition && lastReportType != 0 && lastReportKey != reportKey -> {
                    for (i in firstPosition..lastPosition) {
                        reportItem(i, reportKey, 0)
                    }
                }

                firstPosition < lastFirstPosition && lastReportType != 1 && lastReportKey != reportKey -> {
                    for (i in firstPosition..lastFirstPosition) {
                        reportItem(i, reportKey, 1)
                    }
                }

                // Continuing the example, this reports 4..7 as type 2. Position 4 is already
                // recorded, so only 5..7 send events.
                lastLastPosition < lastPosition -> {
                    if (lastReportType == 2 && lastReportKey == reportKey) {
                        // This return also skips the state update below, so the stored range stays
                        // as it was.
                        return
                    }
                    for (i in lastLastPosition..lastPosition) {
                        reportItem(i, reportKey, 2)
                    }
                }
            }

            // The stored range and key are updated after every branch, including when no branch
            // matched.
            lastFirstPosition = firstPosition
            lastLastPosition = lastPosition
            lastReportKey = reportKey

        } catch (e: Exception) {
            Logger2.error("GameClassifyAdapter", "下标错误 = $e")
        }
    }

    override fun getDataItemCount(): Int {
        return data.size
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = if (viewType == 1) {
            GameRecommendHolder(
                ClassGameTypeItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        } else {
            PopularActivitiesHolder(
                ClassActivityTypeItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        return holder
    }

    fun reportItem(position: Int, reportKey: Int, reportType: Int) {
        if (position > data.size) {
            return
        }
        try {
            // Only keys 0 and 1 report anything. A wrong cast or an out-of-range lookup throws
            // inside the try and is logged, not rethrown.
            when (reportKey) {
                0 -> {
                    // Deduplicates by position, so each position is sent at most once per key for
                    // the life of the adapter.
                    if (!reportedGameIds.contains(position)) {
                        reportedGameIds.add(position)
                        val game = data[position] as GameInfoBean

                        EventTracker.reportGameExposure(
                            NimManager.getInstance().roomId,
                            NimManager.getInstance().roomName,
                            game.gameId,
                            game.gameName
                        )
                        // The type changes only when something new is sent. A pass where every
                        // position was already recorded leaves the previous type in place.
                        lastReportType = reportType
                    }
                }

                1 -> {
                    if (!reportedActivityIds.contains(position)) {
                        reportedActivityIds.add(position)
                        val activity = data[position] as ActivesTypeBean
                        EventTracker.reportActivityExposure(
                            NimManager.getInstance().roomId,
                            NimManager.getInstance().roomName,
                            activity.id
                        )
                        lastReportType = reportType
                    }
                }
            }

        } catch (e: Exception) {
            Logger2.error("GameClassifyAdapter", "上报错误 = $e")
        }
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The last-row flag is true only for the final data entry.
        if (holder is GameRecommendHolder) {
            holder.bind(
                activity,
                position,
                position == data.size - 1,
                data[position] as GameInfoBean,
                clickListener
            )
        } else if (holder is PopularActivitiesHolder) {
            holder.bind(
                position == data.size - 1,
                data[position] as ActivesTypeBean
            )
        }
    }

    fun updateReserve(position: Int, reserve: Int) {
        if(data.size < 0) return
        // Only the entry at position changes, and only if it is a GameInfoBean. An out-of-range
        // position changes nothing, yet every row is still rebound below.
        for (i in 0 until data.size) {
            if(i == position && data[i] is GameInfoBean) {
                (data[i] as GameInfoBean).reserve = reserve
            }
        }
        notifyDataSetChanged()
    }
}
