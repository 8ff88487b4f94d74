/*
 * Shows the user's frames in a grid, in a full-screen dialog anchored to the bottom with animation
 * enabled. onCreate sizes the list, builds FrameSettingAdapter with dataList and the listener,
 * sets a grid layout and logs an open event with the frame count. updateFrames later swaps the
 * adapter's list. The span count and height are computed once from the initial list, so
 * updateFrames leaves them unchanged.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity

import androidx.recyclerview.widget.GridLayoutManager

import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.userinfo.UserFrameBean
import com.dalsalor.yiyuan.databinding.DialogSetFrameBinding
import com.dalsalor.yiyuan.main.user.adapter.FrameSettingAdapter

import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.sq.analytics.EventTracker

import com.welvezo.youxiaofugdtyz01.R

class FrameSettingDialog(
    context: Context,
    private var dataList: ArrayList<UserFrameBean>,
    private var listener: FrameSelectListener?,
) : BaseFullScreenDialog<DialogSetFrameBinding>(context) {
    
    /**
     * Null until setupList runs, so updateFrames before onCreate does nothing.
     */
    private var adapter: FrameSettingAdapter? = null
    
    override fun createBinding(): DialogSetFrameBinding = DialogSetFrameBinding.inflate(layoutInflater)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // More than three frames gives a fixed 482dp list height; with three or fewer, the
        // layout's own height stays.
        adjustListHeight(dataList.size > 3)
        setupList()
        EventTracker.trackFrameListOpen(dataList.size)
    }
    
    
    private fun setupList() {
        (binding.header as com.dalsalor.yiyuan.custom.TitleLayout).titleText = ColorUtil2.getStringRes(R.string.string_my_frame)
        adapter = FrameSettingAdapter(dataList, listener)
        binding.frameList.layoutManager = GridLayoutManager(context, calcSpanCount(dataList))
        binding.frameList.adapter = adapter
        // Runs after the adapter exists; called earlier, the null adapter would skip the empty
        // view.
        setupEmptyView()
    }
    
    fun updateFrames(list: ArrayList<UserFrameBean>) {
        adapter?.setList(list)
    }
    
    interface FrameSelectListener {
        fun onFrameSelected(frame: UserFrameBean)
    }
    
    private fun adjustListHeight(allow: Boolean) {
        if (allow) {
            val layoutParams = binding.frameList.layoutParams
            layoutParams.height = DensityUtils.dp2px(context, 482)
            binding.frameList.layoutParams = layoutParams
        }
    }
    
    private fun setupEmptyView() {
        val emptyView = EmptyView(context)
        emptyView.setMessage(BTApp.getInstances().getString(R.string.string_empty_frame_tip))
        adapter?.setEmptyView(emptyView)
    }
    
    /**
     * Columns follow the count up to three: 2 frames give 2, 7 give 3. An empty list still gets 1,
     * since a grid needs at least one span.
     */
    private fun calcSpanCount(list: ArrayList<UserFrameBean>): Int {
        return when (list.size) {
            0, 1 -> 1
            2 -> 2
            else -> 3
        }
    }
    
    override fun shouldPlayAnimation(): Boolean = true
    
    override fun getGravity(): Int = Gravity.BOTTOM
    
}
