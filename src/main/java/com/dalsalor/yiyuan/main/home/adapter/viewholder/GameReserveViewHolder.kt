/*
 * Binds one home-page reserve-game row. setData fills the layout from a HomeReserveGame and sets
 * the top padding and the tag and reserve dividers. It also wires a debounced click that opens
 * GameInfoActivity, posts an impression track, and hooks up the download/reserve button and the
 * game-name widget. Track data comes from buildItemTrackData, or from pageTrackData when from is
 * 1. A successful reserve goes through handleReserveSuccess, which shows tips and notifies
 * GameReserveHelper.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import base.common.module.main.download.tracker.support.trackGameImpression
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.HomeReserveGame
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemGameReserveBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.helper.GameReserveHelper
import com.dalsalor.yiyuan.utils.extension.setReverse
import qsch.qtech.sq.analytics.EventTracker
import app.core.common.callback.CountListener
import app.core.logic.web.H5GameInfo
import app.core.logic.web.singleClick
import qsch.qtech.qtech.case_.ui.ActivityUtils
import qsch.qtech.qtech.user.DensityUtils

class GameReserveViewHolder(
    val binding: ItemGameReserveBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The last item passed to setData; it stays null until the first bind and can only be set from
     * inside this class.
     */
    var reserveGame: HomeReserveGame? = null
        private set

    /**
     * The index is the adapter position read when the click or impression fires, not when the row
     * was bound.
     */
    private fun buildItemTrackData(index: Int, gameId: String, gameName: String): TrackData {
        val data = TrackData.createTrackData("首页", "预约表")
        data.withName(gameName)
        data.withId(gameId)
        data.withIndex(index)
        return data
    }

    private fun buildReserveTrackData(): TrackData {
        val data = TrackData.newListTrackBuilder().build()
        data.withName("预约")
        return data
    }

    /**
     * Runs on every bind of a recycled view, so each visibility change here is set explicitly on
     * every branch.
     */
    fun setData(activity: Activity, item: HomeReserveGame, from: Int, isFirst: Boolean, index: Int) {
        binding.setItem(item)
        reserveGame = item

        binding.root.run {
            // The first row, or one flagged isFirst, gets 12dp and the others get 24dp; for
            // example, index 3 with isFirst false gives 24dp converted to pixels. The other three
            // sides keep their current padding.
            val topPadding = DensityUtils.dp2px(activity, if (index == 0 || isFirst) 12 else 24)
            setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
        }

        // tagDivider is hidden first and shown only when a second tag exists. For example, ["RPG"]
        // leaves it hidden, while ["RPG", "Card"] shows it with both texts set.
        if (item.tagList != null && item.tagList.size > 0) {
            binding.tagDivider.visibility = View.GONE
            binding.tvTagFirst.text = item.tagList[0]
            if (item.tagList.size > 1) {
                binding.tagDivider.visibility = View.VISIBLE
                binding.tvTagSecond.text = item.tagList[1]
            }
        } else {
            binding.tagDivider.visibility = View.GONE
            binding.reserveDivider.visibility = View.GONE
        }

        // The reserve divider needs at least one tag and a non-empty reserveTotal. This decides
        // its final visibility, overriding the one set in the else branch above.
        if (item.tagList != null && item.tagList.size > 0 && item.reserveTotal.isNotEmpty()) {
            binding.reserveDivider.visibility = View.VISIBLE
        } else {
            binding.reserveDivider.visibility = View.GONE
        }

        // Clicks within 800 ms of the previous one are ignored
        binding.root.singleClick(800L) {
            // The position is read at click time, so it follows any moves in the adapter since the
            // bind.
            val position = bindingAdapterPosition
            var data = buildItemTrackData(
                position, item.gameId.toString(), item.gameName
            )
            // When from is 1, page-level template data replaces the item data for both the jump
            // and the tracking.
            if (from == 1) {
                data = pageTrackData()
            }
            GameInfoActivity.jump(
                activity,
                item.gameId,
                GrowingData.createHomeReserveData(item.gameId.toString(), item.gameName),
                data
            )
            if (from == 1) {
                EventTracker.gameClick(23, 0, "首页预约", "", "", 2, item.gameId.toString(), item.gameName, 2)
            } else {
                EventTracker.homeReserveItemClick(item)
            }
        }
        // Posted so it runs after the view is laid out and attached, when bindingAdapterPosition
        // is valid.
        binding.root.post {
            val position = bindingAdapterPosition
            var data = buildItemTrackData(
                position, item.gameId.toString(), item.gameName
            )
            if (from == 1) {
                data = pageTrackData()
            }
            binding.root.trackGameImpression(data, null, item.gameId.toString(), item.gameName, item.gameOs)
        }

        val trackData = buildReserveTrackData()
        binding.download.setReverse(
            item.gameId,
            { entity, _, _ ->
                when (entity.status) {
                    0 -> EventTracker.homeReserveDownload(item)
                    1 -> EventTracker.homeReservePause(item)
                    2 -> EventTracker.homeReserveContinue(item)
                    7 -> EventTracker.homeReserveOpen(item)
                }
            },
            trackData,
            reserveCallBack = {
                if (it) {
                    handleReserveSuccess(binding.root.context, item)
                }
                EventTracker.homeReserveButtonClick(item)
            }
        )
        binding.tvGameName.updateState(
            item.status,
            item.reserve,
            item.reserveStatus,
            buildReserveTrackData(),
            "预约榜"
        )
        // a reserve that succeeds is kept in the row, so a redrawn row still shows it reserved
        binding.tvGameName.setSubscribeDialogListener(object : CountListener {
            override fun onCount(num: Int) {
                item.reserve = num
            }
        })
        // A miniGame value of 1 maps to 1, and any other value maps to 0.
        val hasMiniGame = if (item.miniGame == 1) 1 else 0
        binding.tvGameName.bind(
            activity,
            H5GameInfo(item.gameId, item.gameName, item.gameIcon),
            hasMiniGame,
            item.h5url,
            item.miniGameAppid,
            item.gameScreens
        )
        // Applies the setItem binding immediately instead of on the next frame, so a recycled row
        // doesn't briefly show the previous item.
        binding.executePendingBindings()
    }

    /**
     * Does nothing if no activity can be found from the context.
     */
    private fun handleReserveSuccess(context: Context, game: HomeReserveGame) {
        val activity = ActivityUtils.findActivity(context)
        activity?.let {
            // The toast is shown only when the room can be entered and has not been entered yet.
            // The tips callback logs a positive or negative result depending on the user's choice.
            val showToast = game.canEnterRoom() && !game.hasEnterRoom()
            GameReserveHelper.showReserveTips(it, showToast, game.gameId, game.isH5Game) { isEnterRoom ->
                if (isEnterRoom) {
                    EventTracker.homeReserveResultPositive(game)
                } else {
                    EventTracker.homeReserveResultNegative(game)
                }
            }
            GameReserveHelper.notifyReserved(game.gameId)
        }
    }

    /**
     * Falls back to empty strings for the tab title and id when TrackStackHelper has no current
     * template.
     */
    private fun pageTrackData(): TrackData {
        val data = TrackData.createTrackData("首页", "预约表")
        data.withTabTitle(TrackStackHelper.currentTemplate?.name.orEmpty())
        data.withName("新游列表卡片")
        data.withTabId(TrackStackHelper.currentTemplate?.id?.toString().orEmpty())
        return data
    }
}
