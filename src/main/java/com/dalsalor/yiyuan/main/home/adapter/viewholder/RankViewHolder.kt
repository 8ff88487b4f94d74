/*
 * Binds one game row of a ranking list: its rank visuals, sort description and tags, its download
 * and light buttons, click navigation and exposure tracking. `bind` is the entry point. It stores
 * the rank type and tag name before anything else because `createTrackData` and
 * `createGrowingData` read those fields later in the same pass. The download part reuses the
 * entity that DownloadTaskManager already holds for the game, or builds a new one from the row's
 * fields. Click, exposure and download-status handlers live in the companion and receive the
 * holder explicitly.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import base.common.module.main.download.tracker.support.trackGameImpression
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.databinding.ItemRankGameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import app.core.logic.web.H5GameInfo
import qsch.qtech.qtech.for_.download.DownloadManager
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import base.common.module.main.download.tracker.support.findTrackValue
import app.shared.core.module.rank.view.binding.RankItemBinder
import qsch.qtech.qtech.user.Logger2
import cloud.talrolor.common.user.ext.StringUtils2
import qsch.qtech.sq.analytics.EventTracker

class RankViewHolder (var mBinding: ItemRankGameBinding): RecyclerView.ViewHolder(mBinding.root), RankItemBinder{

    private var rankType: Int = 0
    private var tagName: String = ""

    /**
     * Rank number, sort description and tags are drawn by the RankItemBinder methods, given this
     * row's views and its layout position.
     */
    fun bindDetails(fragment: Fragment, layoutPosition: Int, item: RankListBean.DataPage.Result) {
        // 背景 ＆ 顺序
        bindRankNumber(fragment.requireContext(), layoutPosition, mBinding.viewBg, mBinding.ivRankNumIcon, mBinding.num)

        // 排序描述 _ 排序图标 _ 排序值
        bindSortDesc(mBinding.root.context, layoutPosition, item.keyPoint, mBinding.llSortDescRoot, mBinding.ivSortDesc, mBinding.tvSortDesc)

        // 标签
        bindTags(item, mBinding.tagDivision2, mBinding.tagDivision3, mBinding.tvTag1, mBinding.tvTag2)
    }

    fun bindDownload(fragment: Fragment, layoutPosition: Int, item: RankListBean.DataPage.Result) {
        // 游戏下载相关操作
        val dm = DownloadTaskManager.getInstance(fragment.requireContext())
        // A stored entity keeps its own status and fields; only a missing one is filled from the
        // ranking item.
        var entity = dm.findByGameId(item.gameId)
        if (entity == null) {
            entity = DownloadEntity()
            entity.gameId = item.gameId
            entity.url = item.downloadUrl
            entity.icon = item.iconUrl
            // Item status 0 becomes 16, 2 becomes 12, and any other value becomes 0; this applies
            // only to a newly built entity.
            entity.status = when (item.status) {
                0 -> 16
                2 -> 12
                else -> {
                    0
                }
            }
            entity.gameName = item.gameName
            entity.gameNamePrefix = item.gameNamePrefix
            entity.gameNameSuffix = item.gameNameSuffix

        }
        // 埋点
        val trackData = createTrackData(mBinding.root, layoutPosition)
        val growingData: GrowingData = createGrowingData(item)
        // 状态
        mBinding.lightView.updateState(
            item.status,
            item.userReserveStatus,
            item.reserveStatus,
            trackData,
            "排行榜"
        )
        // Growing data is applied to both found and newly built entities before the button binds
        // them.
        applyGrowingData(entity, growingData)
        mBinding.downloadButton.bind(entity, trackData, 0) { status, pro, lastStatus ->
            onDownloadStatusChanged(fragment, this,status,pro,lastStatus)
        }

        val h5GameInfo = H5GameInfo(item.gameId,item.gameName,item.iconUrl)
        // Any miniGame value other than 1 is passed as 0.
        mBinding.lightView.bindGame(fragment.requireActivity(), h5GameInfo,
            if (item.miniGame == 1) 1 else 0, item.h5url, item.miniGameAppid, item.gameScreens)
    }

    fun bind(fragment: Fragment, ran: Int, tagName: String, pos: Int, result: RankListBean.DataPage.Result) {
        this.rankType = ran
        this.tagName = tagName

        // The position is written into the item itself so the data-bound layout and the rank text
        // both read it; the text is one-based, so pos 0 shows "1".
        result.position = pos
        mBinding.setResult(result)
        // 排名下标是否为前三
        mBinding.setExpanded(pos in 0..2)
        mBinding.num.text = "${result.position + 1}"

        bindDetails(fragment, pos, result)
        bindDownload(fragment, pos, result)

        // 点击
        mBinding.setListener {
            onItemClick(this, pos, fragment, result, ran, tagName, it)
        }

        // 曝光埋点
        mBinding.root.post {
            trackExposure(this, pos, result)
        }
    }

    private fun createGrowingData(item: RankListBean.DataPage.Result): GrowingData {
        return GrowingData.createRankData(item.gameId.toString(), item.gameName, rankType.toString())
    }

    /**
     * Name and ID come from the holder's current tag name and rank type, so this must run after
     * `bind` has set them. Tab title and ID are whatever track values the view resolves for the
     * two keys, possibly null.
     */
    private fun createTrackData(view: View, pos: Int): TrackData {

        val trackLoadSource = view.findTrackValue("load_source_1_name") as String?
        val tabId = view.findTrackValue("load_source_1_id") as String?
        val trackData = TrackData.newListTrackBuilder().build()
        trackData.withName(tagName)
        trackData.withId(rankType.toString())
        trackData.withIndex(pos)
        trackData.withTabTitle(trackLoadSource)
        trackData.withTabId(tabId)
        return trackData
    }

    /**
     * Nothing changes when downloadSubType is null. Unparsable numbers fall back to 0, and any
     * exception is logged and swallowed so the row still binds.
     */
    private fun applyGrowingData(downloadInfo: DownloadEntity, data: GrowingData) {
        try {
            if (data.downloadSubType != null) {
                downloadInfo.setSubType(data.downloadSubType?.let { with(StringUtils2) { it.parseIntOrDefault() } } ?: 0)
                downloadInfo.setPagerName(data.downloadEventType ?: "")
                downloadInfo.setEventId(data.downloadEventId?.let { with(StringUtils2) { it.parseIntOrDefault() } } ?: 0)
                downloadInfo.setEventName(data.downloadEventName)
            }
        } catch (e: Exception) {
            Logger2.log("----GameInfoActivity----", e.toString())
        }
    }


    companion object {
        /**
         * Opens the game detail page with freshly built track and growing data, then reports the
         * click with the rank type and tag name.
         */
        private fun onItemClick(
            holder: RankViewHolder,
            pos: Int,
            fragment: Fragment,
            item: RankListBean.DataPage.Result,
            rankType: Int,
            tagName: String,
            it: Int
        ) {
            // [游戏详情]跳转
            val trackData: TrackData = holder.createTrackData(holder.mBinding.root, pos)
            val growingData: GrowingData = GrowingData.createRankData(
                item.gameId.toString(),
                item.gameName,
                rankType.toString()
            )
            GameInfoActivity.jump(fragment.requireContext(), item.gameId, growingData, trackData)

            EventTracker.reportTagClick(
                rankType,
                tagName,
                item.gameId,
                item.gameName
            )
        }

        private fun trackExposure(
            holder: RankViewHolder,
            pos: Int,
            item: RankListBean.DataPage.Result
        ) {

            val trackData: TrackData = holder.createTrackData(holder.mBinding.root, pos)

            holder.mBinding.root.trackGameImpression(
                trackData,
                null, item.gameId.toString(), item.gameName, item.gameOs
            )

        }

        /**
         * When the reported status is 0 and the download manager is at capacity, the button shows
         * the waiting text instead of its normal label.
         */
        private fun onDownloadStatusChanged(
            fragment: Fragment,
            holder: RankViewHolder,
            status: DownloadEntity,
            progress: Int,
            lastStatus: String?
        ) {
            if (status.status == 0) {
                if (DownloadManager.getInstance(fragment.requireContext()).isAtCapacity) {
                    holder.mBinding.downloadButton.setCurrentText("等待中")
                }
            }
        }


    }
}
