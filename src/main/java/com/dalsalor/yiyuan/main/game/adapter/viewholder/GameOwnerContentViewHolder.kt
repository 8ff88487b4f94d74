/*
 * Binds a welfare community content item and makes the whole row open its link. A click is checked
 * against the debounce and its time is recorded. The link is then opened through JumpKit with
 * track data naming GameInfoFragment and this holder, and a content click is reported with the
 * game and activity fields. bean may be null; the string templates then send the text null as the
 * game id.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.databinding.ItemGameWelfareContentBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.fragment.GameInfoFragment
import app.core.logic.web.lastClickTime
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.JumpKit

class GameOwnerContentViewHolder(val binding: ItemGameWelfareContentBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(gameWelfareCommunityBean: GameWelfareCommunityBean, bean: GameInfoResult.DataBean?) {
        binding.setCommunityBean(gameWelfareCommunityBean)
        val root = binding.root
        root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // 800ms 内重复点击不处理，Checkable 视图除外
                if (currentTimeMillis - root.lastClickTime > 800L || root is Checkable) {
                    root.lastClickTime = currentTimeMillis
                    val data = createTrackData()
                    JumpKit.openLinkTypeDirect(
                        binding.root.context,
                        gameWelfareCommunityBean.linkType, gameWelfareCommunityBean.linkUrl, 0, data
                    )
                    EventTracker.trackContentClick(
                        "${bean?.gameId}",
                        bean?.gameName,
                        "${gameWelfareCommunityBean.activityType}",
                        gameWelfareCommunityBean.activityName,
                        gameWelfareCommunityBean.id)
                }
            }
        })

    }

    private fun createTrackData() =
        TrackData.createTrackData(GameInfoFragment::class.java.simpleName, GameOwnerContentViewHolder::class.java.simpleName)

}
