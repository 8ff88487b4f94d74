/*
 * Shows one game role row and, on tap, opens that game's info page with tracking data and logs a
 * game-entry event. The click listener is attached once in init and reads the lateinit model, so
 * bind must run before the first tap or the access throws. Because holders are reused, a tap
 * always uses the model from the latest bind.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.MyGameRoleResult
import com.dalsalor.yiyuan.databinding.ItemMyGameRoleBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.user.fragment.MyPlayGamesFragment
import qsch.qtech.sq.analytics.EventTracker

class RoleViewHolder
/**
 * 角色信息 view holder
 * @param binding ItemMyGameRoleBinding
 */
    (var binding: ItemMyGameRoleBinding) : RecyclerView.ViewHolder(
    binding.root
) {

    lateinit var model: MyGameRoleResult

    init {
        bindClickListener()
    }

    @SuppressLint("SetTextI18n")
    fun bind(model: MyGameRoleResult) {
        this.model = model
        binding.tvRoleName.text = model.roleName
        // For serverName "S1" and level 30 this shows "S1 | Lv.30".
        binding.tvServerInfo.text = "${model.serverName} | Lv.${model.level}"
    }

    fun bindClickListener() {
        binding.root.setOnClickListener {
            GameInfoActivity.jump(
                it.context,
                model.gameId,
                buildTrackData()
            )

            EventTracker.trackGameEntry(model.gameName, model.gameId, 1)
        }
    }

    // Tracking data has a fixed tab id "1" and, unlike the position-based builders, no index.
    fun buildTrackData() = TrackData.createTrackData(
        MyPlayGamesFragment::class.java.simpleName,
        this::class.java.simpleName
    ).apply { withTabId("1") }
}
