/*
 * Lists related games as data-bound rows, capped at six, and turns a tap on a row into a jump to
 * that game's detail screen plus a click report. Each bind sets the row's result and a click
 * lambda on the binding. The lambda builds tracking data from the host activity and this adapter,
 * opens GameInfoActivity with the game id, then reports the tap.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.details.GameRelateResult
import com.dalsalor.yiyuan.databinding.ItemRelateGameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity

import qsch.qtech.sq.analytics.EventTracker

class GameInfoRelateAdapter(
    private val data: List<GameRelateResult.DataPage.Result>,
    private val activity: Activity
) : RecyclerView.Adapter<GameInfoRelateAdapter.RelateVM>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelateVM {
        val view = ItemRelateGameBinding.inflate(activity.layoutInflater, parent, false)
        return RelateVM(view)
    }

    override fun getItemCount(): Int {
        // Shows at most six rows: a list of 10 gives 6, a list of 4 gives 4.
        return if (data.size <= 6) data.size else 6
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RelateVM, position: Int) {
        holder.binding.setResult(data[position])
        holder.binding.setViewModel {
            //点击跳转至游戏详情
            val trackData = createTrackData()
            GameInfoActivity.jump(activity, data[position].gameId, trackData)
            //上报点击事件
            reportRelateClick(data[position], position + 1)
        }
        // Marks the name view selected on every bind; TextView marquee scrolling, if the layout
        // enables it, only runs on a selected view.
        holder.binding.gameName.isSelected = true
        // Applies the binding now instead of on the next frame, so a recycled row does not briefly
        // show the previous game.
        holder.binding.executePendingBindings()
    }

    inner class RelateVM(val binding: ItemRelateGameBinding) : RecyclerView.ViewHolder(binding.root)

    fun createTrackData(): TrackData {
        return TrackData.createTrackData(activity.javaClass.simpleName, javaClass.simpleName)
    }

    /**
     * Sends the position it receives as it is; onBindViewHolder passes a 1-based value, so the
     * first row reports 1.
     */
    fun reportRelateClick(result: GameRelateResult.DataPage.Result, position: Int) {
        EventTracker.onRelateGameClick(
            result.gameId,
            result.gameName,
            position
        )
    }
}
