/*
 * Binds one H5 or mini-game row in a RecyclerView. It fills the layout from the bean at the given
 * position and sets up the embedded game item. On tap it opens the game's detail screen and
 * records a click event. gameType comes from miniGame and decides both the type passed to bindGame
 * and which tracking event fires.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.main.H5GameBean
import com.dalsalor.yiyuan.databinding.LayoutH5GameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import app.core.logic.web.H5GameInfo
import qsch.qtech.sq.analytics.EventTracker

class H5GameViewHolder(mBinding: LayoutH5GameBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    private var binding = mBinding

    fun bind(activity: Activity, position: Int, h5GameList: ArrayList<H5GameBean>) {
        val bean = h5GameList[position]
        binding.bean = bean
        // Hides the divider only under the last row; in a list of 5, position 4 gets no divider.
        binding.divider.visibility = if (position == h5GameList.size - 1) View.GONE else View.VISIBLE
        binding.gameItem.updateState(1, 1, 2, trackData(), "个人中心")
        var gameType = 0
        // Only miniGame == 1 gives type 1; any other value leaves it at 0.
        if (bean.miniGame == 1) {
            gameType = 1
        }
        binding.gameItem.bindGame(activity,
            H5GameInfo(
                bean.gameId,
                bean.gameName,
                bean.gameIcon
            ), gameType, bean.h5url, bean.miniGameAppid, bean.gameScreens)

        binding.clickView.setOnClickListener {
            GameInfoActivity.jump(activity, bean.gameId, trackData())
            if (gameType == 1) {
                EventTracker.trackMiniGameClick(bean.gameId, bean.gameName)
            } else {
                EventTracker.trackGameClick(bean.gameId, bean.gameName)
            }

        }
    }


    fun trackData(): TrackData {
        // Builds a new object on each call, always with the same two fixed labels.
        return TrackData.createTrackData("个人中心", "我的游戏")
    }
}
