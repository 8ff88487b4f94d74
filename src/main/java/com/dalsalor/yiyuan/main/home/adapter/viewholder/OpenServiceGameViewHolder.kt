/*
 * Binds an open-server game row through data binding and handles its click. A click opens the
 * game's detail page with track data, then reports the click to the optional callback.
 * buildTrackData reads the tab name and id from the view tree and fills a list-track entry.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.OpenServiceGameData
import com.dalsalor.yiyuan.databinding.ItemOpenServiceGameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import base.common.module.main.download.tracker.support.findTrackValue
import core.lib.app.feature.home.card.CardReportCallback

class OpenServiceGameViewHolder(
    var binding: ItemOpenServiceGameBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: OpenServiceGameData, trackListener: CardReportCallback?) {
        // The bean's fields are shown through the layout's data-binding variable.
        binding.setOpenServiceGameData(bean)
        binding.root.setOnClickListener {
            jump(bean)
            // The report uses the bean's id as the module type and cardId as the key, with an
            // empty jump URL and sourceType 2.
            trackListener?.reportCardClick(
                moduleType = bean.id,
                keyId = bean.cardId,
                title = bean.gameName,
                text = "",
                jumpUrl = "",
                sourceType = 2,
                gameId = bean.gameId.toString(),
                gameName = bean.gameName
            )
        }
    }

    private fun jump(bean: OpenServiceGameData) {
        // The lookup starts from rootView, the top of this row's window hierarchy, not from the
        // row itself.
        val trackData = buildTrackData(
            view = binding.root.rootView,
            title = bean.gameName,
            resultId = bean.cardId,
            resultType = bean.id
        )
        GameInfoActivity.jump(binding.root.context, bean.gameId, trackData)
    }

    private fun buildTrackData(
        view: View,
        title: String,
        resultId: Int,
        resultType: Int,
    ): TrackData {
        // Either lookup must give a String or null; any other type makes the as String? cast
        // throw.
        val tabTitle =
            view.findTrackValue("load_source_1_name") as String?
        val index = view.findTrackValue("load_source_1_id") as String?
        val trackData = TrackData.newListTrackBuilder().build()
        trackData.withName(title)
        trackData.withId(resultId.toString())
        trackData.withIndex(0)
        trackData.withType(resultType.toString())
        trackData.withTabTitle(tabTitle)
        trackData.withTabId(index)
        return trackData
    }
}
