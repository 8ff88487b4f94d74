/*
 * Binds one row of a tag's game ranking. It stores the tag id and name, fills the rank badge, sort
 * description and tags through RankItemBinder helpers, and sets up the download and trial
 * controls. Taps open the game detail page, and an impression is reported after layout.
 * createTrackData builds a new list-tracking record for every use from the stored tagId/tagName
 * plus tab values looked up on the view. This is why bind assigns those fields before anything
 * else runs.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.databinding.GameInfoRankTagGameItemBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.qtech.user.ParseUtils
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import base.common.module.main.download.tracker.support.trackGameImpression
import base.common.module.main.download.tracker.support.findTrackValue
import app.shared.core.module.rank.view.binding.RankItemBinder
import app.core.logic.web.H5GameInfo

class GameInfoRankTagGameViewHolder(val binding: GameInfoRankTagGameItemBinding) :
    RecyclerView.ViewHolder(binding.root),
    RankItemBinder {

    fun bind(activity: Activity, tagId: String, tagName: String, position: Int, result: RankListBean.DataPage.Result) {
        // These fields are read later by createTrackData and createGrowingData, including inside
        // the click and post callbacks. They must be set before the helper calls below.
        this@GameInfoRankTagGameViewHolder.tagId = tagId
        this@GameInfoRankTagGameViewHolder.tagName = tagName

        binding.setItem(result)
        // Only positions 0, 1 and 2 are marked checked. The shown number is 1-based, so position 0
        // displays "1".
        binding.setChecked(position in 0..2)
        binding.num.text = (position + 1).toString()

        // ① 排名序号、排序说明与标签
        bindRankNumber(activity, position, result)

        // ② 下载区域
        bindDownloadState(activity, position, result)

        // ③ 点击事件
        binding.setClickHandler {
            onItemClick(activity, position, result, tagId, it)
        }

        // ④ 曝光埋点
        binding.root.post {
            trackExposure(position, result)
        }
    }

    /**
     * 绑定排名序号、排序说明与标签
     */
    private fun bindRankNumber(activity: Activity, position: Int, result: RankListBean.DataPage.Result) {
        // This calls the RankItemBinder overload that takes view references. It is not a recursive
        // call, because the parameter lists differ.
        bindRankNumber(activity, position, binding.viewBg, binding.ivRankNumIcon, binding.num)
        bindSortDesc(
            binding.root.context, position, result.keyPoint, binding.llSortDescRoot, binding.ivSortDesc, binding.tvSortDesc
        )
        bindTags(result, binding.tagDivision2, binding.tagDivision3, binding.tvTag1, binding.tvTag2)
    }

    private fun bindDownloadState(activity: Activity, position: Int, result: RankListBean.DataPage.Result) {
        // If the download manager already has a record for this game, that record is reused so the
        // button reflects its stored state. Otherwise a temporary entity is built from the ranking
        // data.
        var downloadEntity =
            DownloadTaskManager.getInstance(activity).findByGameId(result.gameId)

        // 当前未下载
        if (downloadEntity == null) {
            downloadEntity = DownloadEntity().apply {
                gameId = result.gameId
                url = result.downloadUrl
                // The result status maps to the entity status: 0 gives 16, 2 gives 12, and any
                // other value gives 0.
                status = when (result.status) {
                    0 -> 16
                    2 -> 12
                    else -> 0
                }
                gameName = result.gameName
                gameNamePrefix = result.gameNamePrefix
                gameNameSuffix = result.gameNameSuffix
            }
        }

        val trackData = createTrackData(binding.root, position)
        val growingData = createGrowingData(result)
        // 设置下载按钮状态
        binding.lightView.updateState(
            result.status,
            result.userReserveStatus,
            result.reserveStatus,
            trackData,
            "排行榜"
        )
        // Event fields are filled into the entity before it is handed to the download button, so
        // the button binds an entity that already carries them.
        fillDownloadEntity(downloadEntity, growingData)
        // The completion callback is the companion's onDownloadAction, whose body is empty.
        binding.downloadButton.bind(
            downloadEntity, trackData, 0,
            Companion::onDownloadAction
        )

        // 试玩处理
        binding.lightView.bindGame(
            activity,
            H5GameInfo(result.gameId, result.gameName, result.iconUrl),
            if (result.miniGame == 1) 1 else 0,
            result.h5url, result.miniGameAppid,
            result.gameScreens
        )
    }

    /**
     * A fresh TrackData is built here, separate from the one used by the download controls.
     */
    private fun trackExposure(position: Int, result: RankListBean.DataPage.Result) {
        binding.root.trackGameImpression(
            createTrackData(binding.root, position),
            null,
            result.gameId.toString(),
            result.gameName,
            result.gameOs
        )
    }

    private fun onItemClick(activity: Activity, position: Int, result: RankListBean.DataPage.Result, tagId: String, index: Int) {
        // The GrowingData passed to the detail page uses the tagId parameter, not the stored
        // field; bind supplies the same value for both.
        val action = createTrackData(binding.root, position)
        GameInfoActivity.jump(
            activity,
            result.gameId,
            GrowingData.createRankData(result.gameId.toString(), result.gameName, tagId),
            action
        )
    }

    /**
     * Both default to empty strings until the first bind. Any track data built before then would
     * carry empty name and id.
     */
    var tagId: String = ""
    var tagName: String = ""

    // ========= 辅助方法 =========
    private fun createGrowingData(result: RankListBean.DataPage.Result): GrowingData {
        return GrowingData.createRankData(result.gameId.toString(), result.gameName, tagId)
    }

    private fun createTrackData(view: View, position: Int): TrackData {
        // The tab title and id come from findTrackValue on the row view. Either may be null and is
        // passed through unchanged.
        val tabTitle = view.findTrackValue("load_source_1_name") as String?
        val tabId = view.findTrackValue("load_source_1_id") as String?

        val data = TrackData.newListTrackBuilder().build()
        data.withName(tagName)
        data.withId(tagId)
        data.withIndex(position)
        data.withTabTitle(tabTitle)
        data.withTabId(tabId)
        return data
    }

    /**
     * 补充下载实体参数
     */
    private fun fillDownloadEntity(entity: DownloadEntity, growingData: GrowingData) {
        try {
            // Runs only when downloadSubType is non-null; otherwise the entity keeps its existing
            // values. A missing downloadEventId yields 0, and a missing event type yields an empty
            // pager name.
            growingData.downloadSubType?.let {
                entity.subType = ParseUtils.toIntOrZero(it)
                entity.pagerName = growingData.downloadEventType.orEmpty()
                entity.eventId = growingData.downloadEventId?.let { id -> ParseUtils.toIntOrZero(id) } ?: 0
                entity.eventName = growingData.downloadEventName
            }
        } catch (e: Exception) {
            // Any exception while filling is logged and swallowed, so binding continues with a
            // partly filled entity.
            Logger2.error("----GameInfoActivity----", e.toString())
        }
    }

    companion object {
        /** 下载按钮回调，不做处理 */
        fun onDownloadAction(downloadEntity: DownloadEntity, type: Int, status: String) {
        }
    }

}
