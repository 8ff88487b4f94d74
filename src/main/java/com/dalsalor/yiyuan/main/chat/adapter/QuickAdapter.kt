/*
 * Renders quick-action entries. Each is bound through the binding's item variable, and its first
 * image is loaded with GlideErrorLoadEngine. Edge rows get 17dp of outer padding: position 0 on
 * the left, and the position equal to items.size - 1 on the right. After each bind, a posted task
 * registers click tracking for entries whose linkType is 2, using the room name and id from
 * NimManager. items is kept apart from the adapter's own data, so the last-row padding depends on
 * callers keeping both the same length.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.common.utils.GlideErrorLoadEngine
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.NimQuickBean
import com.dalsalor.yiyuan.databinding.NimItemOperatorBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import common.app.core.analytics.download.tracker.view.ScreenInfoAttacher
import qsch.qtech.qtech.user.DensityUtils

/**
 * 快捷操作
 * **/
class QuickAdapter protected constructor() :
    MVVMBaseQuickAdapter<NimQuickBean, MVVMBaseViewHolder<NimItemOperatorBinding>>(null) {

    /**
     * Read only to find the last position. With one element, position 0 takes the first branch and
     * gets left padding only. When items is empty, no row matches the last branch.
     */
    var items: ArrayList<NimQuickBean> = ArrayList()

    override fun createBinding(parent: ViewGroup): ViewBinding {
        val binding = NimItemOperatorBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding
    }

    override fun convert(holder: MVVMBaseViewHolder<NimItemOperatorBinding>, item: NimQuickBean) {
        holder.mBinding.setItem(item)
        GlideErrorLoadEngine.instance.loadImage(context, item.images.firstOrNull() ?: "", 1, holder.mBinding.chatNimQuickIv)
        val position = holder.layoutPosition
        when (position) {
            0 -> {
                //第一个
                holder.mBinding.quickLayout.setPadding(DensityUtils.dp2px(context, 17),0,0,0)
            }
            items.size - 1 -> {
                //最后一个
                holder.mBinding.quickLayout.setPadding(0,0,DensityUtils.dp2px(context, 17),0)
            }
            else -> {
                //中间
                holder.mBinding.quickLayout.setPadding(0,0,0,0)
            }
        }

        // post queues the call on the root view, so tracking runs after convert returns. This
        // happens on every bind, not on a tap.
        holder.mBinding.root.post {
            onItemClickTrack(item,this,holder)
        }
    }

    /**
     * Builds a new list-type TrackData on each call and stamps it with the current room name and
     * id from NimManager.
     */
    fun createTrackData(): TrackData {
        val trackParams = TrackData.newListTrackBuilder().build()
        trackParams.let {
            it.withName(NimManager.getInstance().roomName)
            it.withId(NimManager.getInstance().roomId)
        }
        return trackParams
    }

    private fun onItemClickTrack(item: NimQuickBean, adapter: QuickAdapter, holder: MVVMBaseViewHolder<NimItemOperatorBinding>) {
        // Only linkType 2 is tracked. trackClick gets the row root, jumpurl and gameOs as text.
        when(item.linkType){
            2 -> {
                ScreenInfoAttacher.trackClick(holder.mBinding.root,adapter.createTrackData(),null,item.jumpurl,null,item.gameOs?.toString())
            }
        }
    }

}
