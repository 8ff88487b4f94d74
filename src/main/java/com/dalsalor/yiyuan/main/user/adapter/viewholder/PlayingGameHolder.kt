/*
 * Binds one played-game card from a PlayingGameData. It tints the header and the role-server panel
 * with gradients built from the game's colour, fills the community, service, role-server and
 * optional tools lists, and wires clicks for the role toggle, server list, launch and game-detail
 * header. The holder is not a RecyclerView.ViewHolder, so callers attach getRootView() themselves
 * and call bindData for each item. Each bindData call builds fresh adapters and layout managers
 * and replaces the click listeners, except for the tools grid, which is replaced only when
 * showGameTools() is true.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.game.PlayingGameData
import com.dalsalor.yiyuan.databinding.MyPlayingGameItemBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.OpenServerActivity
import com.dalsalor.yiyuan.main.user.adapter.GameServerListAdapter
import com.dalsalor.yiyuan.main.user.adapter.PlayingGameJumpAdapter
import com.dalsalor.yiyuan.main.user.adapter.PlayingGameToolsAdapter
import app.core.logic.web.H5GameInfo
import qsch.qtech.qtech.user.AppUtils
import qsch.qtech.qtech.user.InstalledGameChecker
import common.core.base.user.tracker.PlayingTracker
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2
class PlayingGameHolder(var activity: ComponentActivity, parent: ViewGroup) {

    /**
     * Inflated with attachToRoot false, so parent only supplies the context and layout params.
     */
    val viewBinding = MyPlayingGameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    fun getRootView(): View = viewBinding.root

    /**
     * Replaces the alpha byte of color with this fraction scaled to 0–255 and keeps the RGB bits.
     * For example, 0.08F gives (0.08*255).toInt() = 20 (0x14) and 0.7F gives 178; fractions below
     * 0 clamp to 0 and fractions above 1 clamp to 255.
     */
    private fun Float.withAlpha(@ColorInt color: Int): Int {
        val alpha = 255.coerceAtMost(0.coerceAtLeast((this * 255).toInt()))
        return alpha shl 24 or (color and 0x00FFFFFF)
    }

    @ColorInt
    private fun setTopToBottomGradient(color: Int){
        // Fades from the colour at alpha 20 at the top to fully transparent white at the bottom of
        // the role-server background.
        val colors = intArrayOf(
            0.08F.withAlpha(color),
            Color.parseColor("#00FFFFFF")
        )
        val top2Bottom = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        // setBackgroundDrawable is used below API 16, where the background property setter does
        // not exist.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            viewBinding.roleServerInfoBg.setBackgroundDrawable(top2Bottom)
        } else {
            viewBinding.roleServerInfoBg.background = top2Bottom
        }
    }


    @ColorInt
    private fun setLeftToRightGradient(color: Int){
        // The header goes from the parsed colour as-is on the left to the same RGB at alpha 178 on
        // the right.
        val colors = intArrayOf(
            color,
            0.7F.withAlpha(color)
        )
        val left2Right = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            viewBinding.gameTopMergeBinding.rootLayout.setBackgroundDrawable(left2Right)
        } else {
            viewBinding.gameTopMergeBinding.rootLayout.background = left2Right
        }
    }

    /**
     * Sets nothing when videoColourPicture is null or its colour is empty, so the views keep
     * whatever backgrounds they already had.
     */
    private fun applyVideoColour(playingGameData: PlayingGameData) {
        try {
            playingGameData.videoColourPicture
                ?.takeIf { !TextUtils.isEmpty(it.colour) }
                ?.apply {
                    // The colour may come with or without a leading '#'; for example, "ff6565" is
                    // parsed as "#ff6565".
                    val parseColor = if (colour.startsWith("#")) {
                        Color.parseColor(colour)
                    } else {
                        Color.parseColor(String.format("#%s", colour))
                    }
                    setLeftToRightGradient(parseColor)
                    setTopToBottomGradient(parseColor)
                }

        } catch (e: Exception) {
            val parseColor = Color.parseColor(String.format("#ff6565"))
            setLeftToRightGradient(parseColor)
            setTopToBottomGradient(parseColor)
        }
    }

    /**
     * Data that is not a PlayingGameData is ignored and leaves the previous binding in place;
     * position is used only by the tracker calls.
     */
    fun bindData(data: Any, position: Int) {
        if (data is PlayingGameData) {
            viewBinding.setGameData(data)
            applyVideoColour(data)
            // Each grid has three columns, and the spanCount passed to the adapter matches the
            // GridLayoutManager span.
            viewBinding.communityRecyclerView.adapter = PlayingGameJumpAdapter(
                data.communityList,
                data.gameId,
                data.gameName,
                spanCount = 3,
                activity
            )
            viewBinding.communityRecyclerView.layoutManager = GridLayoutManager(viewBinding.root.context, 3)
            PlayingTracker.getInstance().trackCommunity(position, data.communityList, data.gameId, data.gameName)
            viewBinding.mboundView16.adapter = PlayingGameJumpAdapter(
                data.serviceyList,
                data.gameId,
                data.gameName,
                spanCount = 3,
                activity
            )
            viewBinding.mboundView16.layoutManager = GridLayoutManager(viewBinding.root.context, 3)
            PlayingTracker.getInstance().trackService(position, data.serviceyList, data.gameId, data.gameName)
            // The role list gets its own ArrayList copy, so the adapter does not hold the list
            // object owned by data.
            viewBinding.rvServiceList.adapter = GameServerListAdapter(ArrayList(data.gameRoleList))
            viewBinding.rvServiceList.layoutManager = LinearLayoutManager(viewBinding.root.context)
            // When showGameTools() is false, the tools grid is left untouched and keeps any
            // adapter from an earlier bind.
            if (data.showGameTools()) {
                viewBinding.gameToolsRecyclerView.adapter = PlayingGameToolsAdapter(
                    data.gameToolList,
                    data.gameId,
                    data.gameName,
                    spanCount = 3,
                    activity
                )
                viewBinding.gameToolsRecyclerView.layoutManager = GridLayoutManager(viewBinding.root.context, 3)
            }

            viewBinding.moreRoleIcon.setOnClickListener {
                onMoreRoleClick()
            }
            viewBinding.jumpToServerIcon.setOnClickListener {
                onServerClick(data)
            }
            viewBinding.mboundView19.setOnClickListener {
                onLaunchClick(data)
            }
            viewBinding.h5GameText.updateState(1, 1, 2,
                createTrackData(), "玩过的")
            // miniGame is turned into 1 only when it equals 1, and into 0 for any other value.
            viewBinding.h5GameText.bind(activity, H5GameInfo(data.gameId, data.gameName, data.gameIcon),
                if (data.miniGame == 1) 1 else 0, data.h5url, data.miniGameAppid, data.gameScreens)
            viewBinding.gameTopMergeBinding.root.setOnClickListener {
                onGameInfoClick(it, data)
            }
        }
    }

    /**
     * Each call builds a new list TrackData and sets tabId to "0" after build.
     */
    fun createTrackData(): TrackData = TrackData.newListTrackBuilder().build().apply { tabId = "0" }

    /**
     * Any visibility other than GONE, INVISIBLE included, switches the panel to GONE.
     */
    private fun onMoreRoleClick() {
        if (viewBinding.serviceRootLayout.visibility == View.GONE) {
            viewBinding.serviceRootLayout.visibility = View.VISIBLE
        } else {
            viewBinding.serviceRootLayout.visibility = View.GONE
        }
    }


    private fun onServerClick(item: PlayingGameData) {
        OpenServerActivity.jump(viewBinding.root.context, item.gameId, item.gameName)
    }

    private fun onGameInfoClick(view: View, item: PlayingGameData) {
        GameInfoActivity.jump(view.context, item.gameId, createTrackData())
        EventTracker.trackGameClick(item.gameName, item.gameId, 0)
    }

    /**
     * Launches only when the installed-game registry has an entry for this gameId marked as
     * installed; otherwise the click does nothing. The lambda passed to launchApp shows a
     * game-deleted toast and returns null.
     */
    private fun onLaunchClick(item: PlayingGameData) {
        val url = InstalledGameChecker.getInstance().gamesById.get(item.gameId)
        url?.let {
            if (it.isInstalled) {
                AppUtils.launchApp(it.packageName) {
                    ToastUtils2.showToast("游戏已删除~")
                    null
                }
            }
        }
    }
}
