/*
 * Shows one game role row with its name and a "server | Lv.level" line, and hides the divider on
 * the last row. The click listener is set once in init and reads model and gameName at click time,
 * so it always opens the detail page for the role bound most recently. bind must run before any
 * click, because model is lateinit.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import com.dalsalor.yiyuan.main.user.fragment.MyPlayGamesFragment
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.MyGameRoleResult
import com.dalsalor.yiyuan.databinding.NewItemMyGameRoleBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.growingio.android.sdk.autoburry.VdsAgent

import qsch.qtech.sq.analytics.EventTracker

class NewRoleViewHolder(var binding: NewItemMyGameRoleBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * init comes before the property declarations, but the listener only captures this and reads
     * the properties when clicked.
     */
    init {
        setupClickListener()
    }

    lateinit var model: MyGameRoleResult
    private var gameName: String = ""

    fun bind(gameName: String, model: MyGameRoleResult, position: Int, size: Int) {
        this.model = model
        this.gameName = gameName

        binding.nameText.text = model.roleName
        binding.descriptionText.text = String.format("%s | Lv.%s", model.serverName, model.level)

        // Example: with size 3, position 2 hides the divider and positions 0 and 1 show it. Both
        // branches set the visibility, so a recycled row never keeps a stale value.
        if (position == size - 1) {
            binding.divideLine.visibility = View.GONE
        } else {
            binding.divideLine.visibility = View.VISIBLE
        }
    }

    // ############### Create TrackData ################

    private fun createTrackData() = TrackData.createTrackData(
        MyPlayGamesFragment::class.java.simpleName,
        this::class.java.simpleName
    ).apply { withTabId("1") }

    // ################ View Setup #####################

    private fun setupClickListener() {
        binding.root.setOnClickListener { VdsAgent.lambdaOnClick(it)
            val trackData = createTrackData()
            // Opens the detail page with tab id "1", then reports the click with source 1.
            GameInfoActivity.jump(it.context, model.gameId, trackData)
            // Report event
            EventTracker.reportMyGameClick(gameName, model.gameId, 1)
        }
    }

}
