/*
 * Binds one reserved-game row and drives its two action controls from onlineStatus.
 * bindButtonState sets h5Text's state and its click: with status 0 the click opens a mini game or
 * an H5 web game, and otherwise it hands the game to the owner's GameActionListener. bind then
 * styles downloadButton: status 2 shows the fixed "已预约" label in grey and routes clicks to the
 * listener, while status 0 passes the button to setupDownloadButton. That method ties the button
 * to a DownloadEntity from DownloadTaskManager, or to a new unsaved one. Tag text, a detail-page
 * click and a posted impression with tab id "3" and the row position complete the row.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import com.dalsalor.yiyuan.main.user.fragment.MyReserveGamesFragment
import android.app.Activity
import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult
import com.dalsalor.yiyuan.databinding.ItemReserveGamesBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.growingio.android.sdk.autoburry.VdsAgent
import com.welvezo.youxiaofugdtyz01.R

import app.core.logic.web.H5GameInfo
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import base.common.module.main.download.tracker.support.trackGameImpression
import app.base.core.minigame.MiniGameManager
import qsch.qtech.qtech.user.StringUtils2
import app.base.core.api.listener.SdkIntListener
import qsch.qtech.qtech.case_.webgame.WebGameJumper
import qsch.qtech.sq.analytics.EventTracker
import app.core.feature.widget.style.DownloadButtonStyle

class MyReserveGamesHolder(
    var binding: ItemReserveGamesBinding,
    private val listen: GameActionListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Implemented by the holder's owner, and called with the game id and name in two cases: h5Text
     * is tapped on a row whose onlineStatus is not 0, or the download button is tapped on a
     * status-2 row.
     */
    interface GameActionListener {
        fun onGameAction(gameId: Int, gameName: String)
    }

    /**
     * Remembers which button already has the status listener, compared by identity, so rebinding a
     * recycled holder never adds a second listener to the same button.
     */
    private var listenedButton: Any? = null

    fun bind(activity: Activity, myReserveGamesResult: MyReserveGamesResult) {

        binding.setReserveGame(myReserveGamesResult)

        bindButtonState(myReserveGamesResult, activity)

        // With one tag the text is that tag, and with two or more only the first two show, as "a |
        // b". With none, tagText is not set, so a recycled holder keeps the previous row's tags.
        if (myReserveGamesResult.tagList.size == 1) {
            binding.tagText.text = myReserveGamesResult.tagList[0].toString()
        } else if (myReserveGamesResult.tagList.size >= 2) {
            binding.tagText.text = String.format("%s | %s",
                myReserveGamesResult.tagList[0],
                myReserveGamesResult.tagList[1]
            )
        }

        binding.setViewModel(SdkIntListener {
            openGameInfo(activity, myReserveGamesResult.gameId, myReserveGamesResult.gameName)
        })

        binding.root.post {
            val trackData = createTrackData()
            // The position is read inside the posted block, after bind returns, so it reflects the
            // holder's layout position at that moment.
            trackData.withIndex(getLayoutPosition())
            binding.root.trackGameImpression(trackData, null, myReserveGamesResult.gameId.toString(), myReserveGamesResult.gameName, myReserveGamesResult.gameOs?.toString())
        }

        // When onlineStatus is neither 0 nor 2, downloadButton is not touched, so it keeps the
        // text, colours and listeners from the row this holder last showed.
        if (myReserveGamesResult.onlineStatus == 2) {
            binding.downloadButton.setCurrentText("已预约")
            binding.downloadButton.statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_8A8A8F))
            binding.downloadButton.progressBar.progressDrawable = ContextCompat.getDrawable(activity, R.drawable.download_backgorond_e8e8e8)
            // A click calls the owner's listener first, then reports using NimManager's current
            // room id and room name.
            binding.downloadButton.setOnClickListener(View.OnClickListener { VdsAgent.lambdaOnClick(it)
                listen.onGameAction(myReserveGamesResult.gameId, myReserveGamesResult.gameName)
                EventTracker.reportReservedClick(2, NimManager.getInstance().roomId, "1", "5", NimManager.getInstance().roomName, myReserveGamesResult.gameId, myReserveGamesResult.gameName)
            })
        } else if (myReserveGamesResult.onlineStatus == 0) {
            setupDownloadButton(activity, myReserveGamesResult)
        }
    }

    private fun bindButtonState(result: MyReserveGamesResult, activity: Activity) {
        // Only statuses 0 and 2 set h5Text's state, and they differ only in the first argument;
        // any other value leaves the previous state in place.
        when(result.onlineStatus){
            0->{
                binding.h5Text.updateState(
                    1,
                    1,
                    1,
                    createTrackData(),
                    "已预约"
                )
            }
            2->{
                binding.h5Text.updateState(
                    2,
                    1,
                    1,
                    createTrackData(),
                    "已预约")
            }
        }

        binding.h5Text.setOnClickListener { VdsAgent.lambdaOnClick(it)
            // The status is read at click time from the captured result, which is the same object
            // bind received.
            if (result.onlineStatus == 0) {
                val h5GameInfo = H5GameInfo(
                    result.gameId,
                    result.gameName,
                    result.gameIcon
                )

                //小游戏类型
                if (result.miniGame == 1) {
                    // A mini game (miniGame == 1) opens through MiniGameManager with its app id
                    // and returns early, so the web-game jump and its report below are skipped.
                    MiniGameManager.getInstance().openGameWithCallback(activity, result.gameId, h5GameInfo, result.miniGameAppid)
                    EventTracker.reportMiniGameClick(result.gameId, result.gameName, "已预约", result.h5url)
                    return@setOnClickListener
                }
                WebGameJumper.getInstance().start(
                    activity,
                    result.h5url,
                    h5GameInfo,
                    result.gameScreens
                )
                EventTracker.reportH5GameClick(
                    result.gameId,
                    result.gameName,
                    "已预约",
                    result.h5url
                )
            } else {
                // Any status other than 0 ends here, including values that bindButtonState left
                // unstyled.
                listen.onGameAction(result.gameId, result.gameName)
            }
        }
    }

    private fun setupDownloadButton(context: Context, result: MyReserveGamesResult) {
        // Without a download URL no entity is found or bound, so the button keeps whatever state
        // it had.
        if (!StringUtils2.isNotEmpty(result.gameDownUrl)) return
        // Looks up an existing task by game id. If there is none, a fresh entity with status 0 is
        // built from the result, and isNewEntity records this so the button can be reset after
        // binding.
        var entity = DownloadTaskManager.getInstance(context).findByGameId(result.gameId)
        val isNewEntity = entity == null
        if (entity == null) {
            entity = com.dalsalor.common.db.entity.DownloadEntity().apply {
                gameId = result.gameId; url = result.gameDownUrl; icon = result.gameIcon; status = 0; gameName = result.gameName
            }
        }

        // On the first bind, listenedButton is null, so the listener is added and the button
        // remembered; a later bind on the same holder sees the same button and skips it. The
        // listener restores the "下载" label when the reported status is 0.
        if (listenedButton !== binding.downloadButton) {
            listenedButton = binding.downloadButton
            binding.downloadButton.addListener { reason ->
                if (reason.status == 0) {
                    binding.downloadButton.setCurrentText("下载")
                }
            }
        }
        val trackData = createTrackData()
        // Each click reports first. For a non-null entity it then maps status 0, 2 and 3 to states
        // 1, 2 and 3; any other status sends only the click report.
        binding.downloadButton.bind(entity, trackData, 0) { downloadEntity: DownloadEntity?, _, _ ->
            EventTracker.reportReserveDownloadClick(result.gameName, result.gameId)
            if (downloadEntity != null) {
                when (downloadEntity.status) {
                    0 ->
                        EventTracker.reportReserveDownloadState(downloadEntity.gameName, downloadEntity.gameId, 1)
                    2 ->
                        EventTracker.reportReserveDownloadState(downloadEntity.gameName, downloadEntity.gameId, 2)
                    3 ->
                        EventTracker.reportReserveDownloadState(downloadEntity.gameName, downloadEntity.gameId, 3)
                }
            }
        }
        //设置自定义样式
        binding.downloadButton.setOnCustomStyle(DownloadButtonStyle(context))

        // Runs after bind and styling, so a new entity always shows state 0 and the "下载" label,
        // whatever bind set.
        if (isNewEntity) {
            binding.downloadButton.setState(0)
            binding.downloadButton.setCurrentText("下载")
        }
    }

    private fun createTrackData(): TrackData = TrackData.createTrackData(
        MyReserveGamesFragment::class.java.simpleName,
        this::class.java.simpleName
    ).apply { withTabId("3") }

    /**
     * A detail-page click sends two reports: the reserve-specific one and the shared my-game one
     * with source 3.
     */
    private fun openGameInfo(context: Context, gameId: Int, gameName: String) {
        GameInfoActivity.jump(context, gameId, createTrackData())
        EventTracker.reportReserveGameClick(gameName, gameId)
        EventTracker.reportMyGameClick(gameName, gameId, 3)
    }
}
