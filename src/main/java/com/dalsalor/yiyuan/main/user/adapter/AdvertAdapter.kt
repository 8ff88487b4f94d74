/*
 * Shows advert rows and records an impression for each bound row through trackGameImpression.
 * convert binds the bean, then posts the tracking to the row's view, so it runs later on the main
 * thread once the current bind has returned. createTrackData supplies the title as name and the id
 * as a string. addMarginDecoration is a separate helper that a caller applies to the RecyclerView
 * itself.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.advert.AdvertBean
import com.dalsalor.yiyuan.databinding.ItemAdvertBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.view.MarginDecoration
import qsch.qtech.qtech.user.DensityUtils
import base.common.module.main.download.tracker.support.trackGameImpression

class AdvertAdapter(data: ArrayList<AdvertBean>) :
    MVVMBaseQuickAdapter<AdvertBean, MVVMBaseViewHolder<ItemAdvertBinding>>(data) {

    fun createTrackData(bean: AdvertBean): TrackData {
        val data = TrackData.newListTrackBuilder().build()
        data.withName(bean.advertTitle)
        data.withId(bean.id.toString())
        return data
    }

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemAdvertBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * Converts 10 dp to pixels for the current screen density and passes it as the last
     * MarginDecoration argument. Each call adds one more decoration, so repeated calls stack.
     */
    fun addMarginDecoration(recycleView: RecyclerView) {
        val margin = DensityUtils.dp2px(context, 10)
        recycleView.addItemDecoration(
            MarginDecoration(
                0,
                0,
                0,
                margin
            )
        )
    }

    override fun convert(
        holder: MVVMBaseViewHolder<ItemAdvertBinding>,
        item: AdvertBean
    ) {
        holder.binding.setItem(item)
        holder.binding.root.post {
            val data = createTrackData(item)
            // The position is read when the posted block runs, not at bind time, e.g.
            // AdvertAdapter3 for the fourth row, or a -1 suffix if the holder is no longer bound.
            val sourceTag = AdvertAdapter::class.java.simpleName + holder.bindingAdapterPosition
            // The link URL and game OS are passed only when linkType is 2; for every other link
            // type both are null.
            val linkUrl = if (item.linkType == 2) item.linkUrl else null
            val gameOs = if (item.linkType == 2) item.gameOs else null
            holder.binding.root.trackGameImpression(data, sourceTag, linkUrl, null, gameOs)
        }
    }

}
