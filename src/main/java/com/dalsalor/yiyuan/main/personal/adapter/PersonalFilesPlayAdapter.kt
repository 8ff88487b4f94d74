/*
 * Shows played games in rows and reports an impression for each bound row. convert sets the item
 * on the binding. It then posts the tracking call to the row view, so the call runs after the
 * current layout pass. The tracking call carries a TrackData holding the item's list position
 * along with the game's id, name and OS.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.personal.PlayGamesObj
import com.dalsalor.yiyuan.databinding.ItemPersonalFilesPlayBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import base.common.module.main.download.tracker.support.trackGameImpression

class PersonalFilesPlayAdapter(data: ArrayList<PlayGamesObj>) :
        MVVMBaseQuickAdapter<PlayGamesObj, MVVMBaseViewHolder<ItemPersonalFilesPlayBinding>>(data) {

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemPersonalFilesPlayBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(
            holder: MVVMBaseViewHolder<ItemPersonalFilesPlayBinding>, item: PlayGamesObj
    ) {
        holder.mBinding.item = item
        holder.mBinding.nameText.paint.isFakeBoldText = true
        // The position is read at bind time, before the post, so the tracked index is the one the
        // row had when it was bound.
        val position = getItemPosition(item)
        holder.mBinding.root.post {
            val data = createTrackData(position)
            val itemView = holder.mBinding.root
            // Tracking uses the row's own view, and the second argument is passed as null.
            itemView.trackGameImpression(
                    data, null, item.gameId.toString(), item.gameName, item.gameOs
            )
        }
    }

    /**
     * Builds a list-type TrackData and sets its index to the position that getItemPosition
     * returned.
     */
    private fun createTrackData(position: Int): TrackData {
        val data = TrackData.newListTrackBuilder().build()
        data.withIndex(position)
        return data
    }

}
