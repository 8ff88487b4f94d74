/*
 * Binds one search result row and wires up its game view, download button, click handling and
 * exposure tracking. bind first stores growingData and isHotRecommend. It then builds TrackData
 * and looks up a DownloadEntity by game id, creating one from the result if none is found. Next it
 * fills that entity's event fields from growingData, hands the entity to the download button, sets
 * the click listener and posts the exposure report. The companion helpers receive the holder
 * itself so they can read its binding and isHotRecommend later, when a click or status callback
 * fires. That is why bind must set these fields before any callbacks run.
 */
package com.dalsalor.yiyuan.main.search.adapter

import android.view.View
import qsch.qtech.qtech.user.ParseUtils
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import qsch.qtech.qtech.for_.download.DownloadManager
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import base.common.module.main.download.tracker.support.trackGameImpression
import app.core.logic.web.H5GameInfo
import qsch.qtech.qtech.user.Logger2
import cloud.talrolor.common.user.ext.StringUtils2
import qsch.qtech.sq.analytics.EventTracker
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.dalsalor.yiyuan.databinding.SearchLayoutBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import com.growingio.android.sdk.autoburry.VdsAgent

class SearchViewHolder : ViewHolder {

    /**
     * This is only set by the binding constructor, so a holder built from a bare View must not
     * call bind.
     */
    lateinit var binding: SearchLayoutBinding
    /**
     * Replaced on every bind. fillDownloadInfo reads it within the same bind, and onItemClick
     * reads it at click time.
     */
    var growingData: GrowingData? = null
    var isHotRecommend = false

    constructor(view: View) : super(view)

    constructor(binding: SearchLayoutBinding) : this(binding.root) {
        this.binding = binding
    }

    /**
     * 绑定搜索结果数据
     */
    fun bind(context: SearchActivity, searchText: String, resultBean: SearchBean, type: Int, position: Int) {
        val gameId = resultBean.gameId
        growingData = GrowingData.createSearchData(gameId.toString(), resultBean.gameName, "14")
        binding.setSearchBean(resultBean)

        // This field outlives bind: onDownloadStatusChange reads it later to choose the card name
        // for reporting.
        isHotRecommend = type == 1
        val trackData: TrackData = createTrackData(searchText, position)
        // An existing download record is reused so the button reflects real progress. Otherwise a
        // new entity is built from the search result, and this code does not persist it.
        var entity: DownloadEntity? = DownloadTaskManager.getInstance(context).findByGameId(resultBean.gameId)
        if (entity == null) {
            entity = DownloadEntity().also {
                it.gameId = gameId
                resultBean.let { result ->

                    it.url = result.downloadUrl
                    it.icon = result.gameIcon
                    // 游戏状态转换为下载状态
                    it.status = when (result.status) {
                        0 -> 16
                        2 -> 12
                        else -> 0
                    }
                    it.gameName = result.gameName
                    it.packageType = result.packageType
                    it.gameNamePrefix = result.gameNamePrefix
                    it.gameNameSuffix = result.gameNameSuffix
                    it.packageName = result.packageName
                    it.md5 = result.md5code
                }


            }
        }

        binding.h5GameView.updateState(
            resultBean.status,
            resultBean.userReserveStatus,
            resultBean.reserveStatus,
            trackData,
            "搜索页"
        )

        // miniGame is reduced to 1 or 0. The last argument parses the first gameScreens entry, so
        // ["1"] gives 1, while an empty list or ["x"] gives 0.
        binding.h5GameView.bindGame(
            context, H5GameInfo(resultBean.gameId, resultBean.gameName ?: "", resultBean.gameIcon ?: ""),
            if (resultBean.miniGame == 1) 1 else 0,
            resultBean.h5url,
            resultBean.miniGameAppid, resultBean.gameScreens.firstOrNull()?.toIntOrNull() ?: 0
        )

        // This must run after the entity is resolved and after growingData is set earlier in bind,
        // because it copies event fields from one into the other.
        fillDownloadInfo(entity)

        // The lambda passes this holder into the companion, so the status callback can update this
        // row's button text.
        binding.downloadButton.bind(
            entity,
            trackData,
            0,
            { downloadEntity: DownloadEntity, index: Int, text: String ->
                onDownloadStatusChange(
                    context,
                    this@SearchViewHolder,
                    downloadEntity,
                    index,
                    text
                )
            }
        )

        binding.executePendingBindings()
        // The listener is replaced on every bind and captures this bind's gameId, trackData and
        // searchText.
        binding.root.setOnClickListener { v ->
            onItemClick(context, gameId, this, trackData, resultBean, type, searchText, v)
        }
        // Posting defers the impression report until the view's message queue runs, after the
        // current bind returns.
        binding.root.post { trackExposure(this, trackData, resultBean) }
    }


    companion object {

        /**
         * 曝光建立关联，用于上报
         */
        private fun trackExposure(
            holder: SearchViewHolder,
            trackData: TrackData,
            resultBean: SearchBean,
        ) {
            holder.binding.root.apply {
                trackGameImpression(
                    trackData, null,
                    resultBean.gameId.toString(),
                    resultBean.gameName,
                    resultBean.gameOs
                )
            }
        }

        /**
         * 子项被点击
         */
        private fun onItemClick(
            activity: SearchActivity, gameId: Int, holder: SearchViewHolder,
            trackData: TrackData, resultBean: SearchBean,
            type: Int, searchText: String, it: View?,
        ) {
            // The clicked view is passed to VdsAgent before navigation and reporting.
            VdsAgent.lambdaOnClick(it)
            GameInfoActivity.jump(activity, gameId, holder.growingData, trackData)
            EventTracker.reportGameClick(resultBean.gameName, gameId)
            // 游戏详情点击事件
            activity.report(gameId)

            // Only type 1 rows, the hot recommendations, send the extra search-click report with
            // the query text.
            if (type == 1) {
                EventTracker.reportSearchClick(searchText, gameId, resultBean.gameName)
            }
        }

        private fun onDownloadStatusChange(
            activity: SearchActivity,
            holder: SearchViewHolder,
            entity: DownloadEntity,
            index: Int,
            text: String,
        ) {
            // A status of 0 while DownloadManager is at capacity only changes the label to
            // "waiting". The card report below is sent in every case.
            if (entity.status == 0 && DownloadManager.getInstance(activity)
                    .isAtCapacity()
            ) {
                holder.binding.downloadButton.setCurrentText("等待中")

            }

            // The card label is taken from isHotRecommend: the hot-search recommendation card or
            // the search list card.
            EventTracker.reportCard(
                if (holder.isHotRecommend) "热搜游戏推荐卡片" else "搜索列表卡片"
            )
        }
    }

    /**
     * TrackData carries the query as its name and the adapter position as its index.
     */
    private fun createTrackData(searchText: String, position: Int) =
        if (isHotRecommend) {
            TrackData.newSearchTrackBuilder()
                .build()
                .apply {
                    withName(searchText)
                    withIndex(position)
                }
        } else {
            TrackData.newSearchTrackBuilder()
                .build()
                .apply {
                    withName(searchText)
                    withIndex(position)
                }
        }

    /**
     * Event fields are copied only when downloadSubType is non-null. subType and eventId go
     * through ParseUtils.toIntOrZero, and null becomes 0.
     */
    private fun fillDownloadInfo(entity: DownloadEntity) {
        // Any exception is logged rather than rethrown, so bind continues to the download button.
        try {
            growingData?.apply {
                if (downloadSubType != null) {
                    entity.subType = downloadSubType?.let { ParseUtils.toIntOrZero(it) } ?: 0
                    entity.pagerName = downloadEventType
                    entity.eventId = downloadEventId?.let { ParseUtils.toIntOrZero(it) } ?: 0
                    entity.eventName = downloadEventName
                }
            }
        } catch (e: Exception) {
            Logger2.error("----GameInfoActivity----", e.toString())
        }
    }


}
