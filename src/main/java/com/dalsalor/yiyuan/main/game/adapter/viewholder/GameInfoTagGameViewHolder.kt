/*
 * Binds one game row of a tag ranking list: rank badge, recommend text, tags, download button,
 * light view, click-through and impression tracking. bindItem is the single entry point. It stores
 * the tag id and name in the holder, then calls bindRankAndTags and bindDownload. Those calls, the
 * click handler and the posted impression all build their TrackData through createTrackData, which
 * reads the stored tag fields and source values found on the view, so the fields must be set
 * before any of them run. The three RankItemBinder overrides pass their arguments unchanged to the
 * RankItemBinder implementations.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.app.Activity
import qsch.qtech.qtech.user.ParseUtils
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.GameInfoTagGameItemBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import base.common.module.main.download.tracker.support.trackGameImpression
import base.common.module.main.download.tracker.support.findTrackValue
import app.shared.core.module.rank.view.binding.RankItemBinder
import app.core.logic.web.H5GameInfo
import qsch.qtech.qtech.user.Logger2
import cloud.talrolor.common.user.ext.StringUtils2

class GameInfoTagGameViewHolder(val binding: GameInfoTagGameItemBinding) : RecyclerView.ViewHolder(binding.root), RankItemBinder {

    /**
     * Set at the start of every bindItem and read later by createTrackData and createGrowingData,
     * including from inside the click and post lambdas.
     */
    private var tagId = ""
    private var tagName = ""

    fun bindItem(activity: Activity, tagId: String, tagName: String, pos: Int, result: CategoryGameBean){
        this.tagId = tagId
        this.tagName = tagName

        binding.setItem(result)
        // Only the first three positions (0, 1, 2) are marked checked. Position 3 and above are
        // not.
        binding.setChecked(pos in 0..2)
        // Positions are zero-based, so pos 0 displays 1 and pos 9 displays 10.
        binding.num.text = (pos + 1).toString()

        bindRankAndTags(activity, pos, result)
        bindDownload(activity, pos, result)

        // Track data is rebuilt when the click happens, not reused from bind time, so it reflects
        // the view's track values at that moment.
        binding.setClickHandler {
            val trackData = createTrackData(binding.root, pos)
            GameInfoActivity.jump(activity, result.gameId, GrowingData.createRankData(result.gameId.toString(), result.gameName, tagId), trackData)
        }

        // Posting defers the impression until after this bind pass has returned, so the track
        // values are looked up from the view at that later point.
        binding.root.post {
            val trackData = createTrackData(binding.root, pos)
            binding.root.trackGameImpression(trackData, null,
                result.gameId.toString(), result.gameName, result.gameOs
            )
        }
    }

    private fun bindDownload(activity: Activity, pos: Int, result: CategoryGameBean) {
        // An existing download task for the game is reused. Otherwise a new entity is built from
        // the list data so the button still has something to bind.
        var downloadEntity = DownloadTaskManager.getInstance(activity).findByGameId(result.gameId)
        if (downloadEntity == null) {
            downloadEntity = DownloadEntity().also { entity ->
                entity.gameId = result.gameId
                entity.url = result.downloadUrl
                // Maps the game status to an entity status: 0 becomes 16, 2 becomes 12, and any
                // other value, for example 1, becomes 0.
                entity.status = when (result.status) {
                    0 -> 16
                    2 -> 12
                    else -> 0
                }
                entity.gameName = result.gameName
                entity.gameNamePrefix = result.gameNamePrefix
                entity.gameNameSuffix = result.gameNameSuffix
            }
        }
        val trackData = createTrackData(binding.root, pos)
        val growingData = createGrowingData(result)
        // The light view reads the game's own status (0 is off sale), not the download status.
        binding.lightView.updateState(result.status, result.reserve, result.reserveStatus, trackData, "排行榜")
        // Extras are filled before the button is bound, so the bound entity already carries the
        // sub-type and event fields.
        fillDownloadExtras(downloadEntity, growingData)
        binding.downloadButton.bind(downloadEntity, trackData, 0) { _, _, _ -> }
        // Only a miniGame value of exactly 1 counts. 0, 2 or any other value yields 0.
        val calMini = if (result.miniGame == 1) 1 else 0

        // The last argument is the first screen entry parsed as an Int. An empty list or a
        // non-numeric entry gives 0.
        binding.lightView.bindGame(activity,
            H5GameInfo(gameId = result.gameId, gameName = result.gameName, gameIcon = result.iconUrl),
                calMini, result.h5url, result.miniGameAppid, result.gameScreens.firstOrNull()?.toIntOrNull() ?: 0)
    }

    private fun bindRankAndTags(activity: Activity, pos: Int, result: CategoryGameBean) {
        bindRankNumber(activity, pos, binding.viewBg, binding.ivRankNumIcon, binding.num)

        bindSortDesc(binding.root.context, pos, result.recommendReason, binding.sortDescRoot, binding.extraIcon, binding.sortDescText)

        bindTags(result, binding.division2, null, binding.tagText1, binding.tagText2)
    }

    /**
     * Copies the download sub-type, page name and event fields from the growing data into the
     * entity, but only when a sub-type is present. Otherwise the entity is left as it was.
     */
    private fun fillDownloadExtras(entity: DownloadEntity, growingData: GrowingData) {
        try {
            if (growingData.downloadSubType != null) {
                // Sub-type and event id go through ParseUtils.toIntOrZero and fall back to 0 when
                // the source string is null.
                entity.subType = growingData.downloadSubType?.let { ParseUtils.toIntOrZero(it) }?:0
                entity.pagerName = growingData.downloadEventType ?: ""
                //事件id
                entity.eventId = growingData.downloadEventId?.let {ParseUtils.toIntOrZero(it)}?:0
                //事件名称
                entity.eventName = growingData.downloadEventName
            }
        } catch (e: Exception) {
            // Any exception is logged and swallowed, so fields set before the failure stay set and
            // binding continues.
            Logger2.error("----GameInfoActivity----",e.toString())
        }
    }

    private fun createGrowingData(result: CategoryGameBean): GrowingData {
        return GrowingData.createRankData(result.gameId.toString(), result.gameName, tagId)
    }

    /**
     * Builds list track data from the holder's tag name and id, the item position, and the
     * load_source_1 name and id found through findTrackValue on the given view.
     */
    private fun createTrackData(itemView: View, pos: Int): TrackData {
        // The nullable cast accepts null but throws if the found value is some other non-String
        // type.
        val source1Name = itemView.findTrackValue("load_source_1_name") as String?
        val source1Id = itemView.findTrackValue("load_source_1_id") as String?
        val trackData = TrackData.newListTrackBuilder().build()
        trackData.withName(tagName)
        trackData.withId(tagId)
        trackData.withIndex(pos)
        trackData.withTabTitle(source1Name)
        trackData.withTabId(source1Id)
        return trackData
    }

    /**
     * This override and the two below forward every argument unchanged to RankItemBinder.
     */
    override fun bindTags(
        result: CategoryGameBean,
        tagContainer: View,
        dividerView: View?,
        tv1: TextView,
        tv2: TextView
    ) {
        super.bindTags(result, tagContainer, dividerView, tv1, tv2)
    }

    override fun bindSortDesc(
        context: Context,
        pos: Int,
        maybeDesc: String?,
        sortDescRoot: LinearLayout,
        extraIcon: ImageView,
        sortDescText: TextView
    ) {
        super.bindSortDesc(
            context,
            pos,
            maybeDesc,
            sortDescRoot,
            extraIcon,
            sortDescText
        )
    }

    override fun bindRankNumber(
        context: Context,
        position: Int,
        bg: View,
        icon: ImageView,
        itemIndex: TextView
    ) {
        super.bindRankNumber(
            context,
            position,
            bg,
            icon,
            itemIndex
        )
    }
}
