/*
 * A bottom sheet that shows the user's chat bubbles in a grid. onCreate sets the list height from
 * the item count, then builds the adapter with callBack and an empty view, and finally reports the
 * count for tracking. The column count and height are chosen once, from the list passed in.
 * updateData replaces the adapter contents but does not recompute either. It has to be called
 * after onCreate, because mAdapter is only assigned there.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity

import androidx.recyclerview.widget.GridLayoutManager

import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean
import com.dalsalor.yiyuan.databinding.DialogSetBubbleBinding
import com.dalsalor.yiyuan.main.user.adapter.BubbleSettingAdapter
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.sq.analytics.EventTracker

class BubbleSettingDialog(
    context: Context,
    private var dataList: ArrayList<UserBubbleBean>,
    private var callBack: (UserBubbleBean) -> Unit
) :
    BaseFullScreenDialog<DialogSetBubbleBinding>(context) {

    /**
     * Assigned in initRecyclerView. Using it before onCreate throws an uninitialized-property
     * error.
     */
    private lateinit var mAdapter: BubbleSettingAdapter

    override fun createBinding() = DialogSetBubbleBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustListHeight(dataList.size)
        initRecyclerView()
        EventTracker.reportBubbleSetting(dataList.size)
    }

    /**
     * 调整高度
     */
    private fun setListHeight(height: Int) {
        val layoutParams = binding.bubbleList.layoutParams
        layoutParams.height = height
        binding.bubbleList.layoutParams = layoutParams
    }

    private fun initRecyclerView() {
        binding.titleLayout.titleText = ColorUtil2.getStringRes(R.string.string_my_bubble)
        mAdapter = BubbleSettingAdapter(dataList, callBack)
        binding.bubbleList.apply {
            adapter = mAdapter
            layoutManager = GridLayoutManager(context, getSpanCount(dataList.size))
        }
        showEmptyView()
    }

    /**
     * Examples: 0 or 1 item gives 1 column, 2 items give 2 columns, and 5 items give 3 columns.
     */
    private fun getSpanCount(size: Int) = when (size) {
        0, 1 -> 1
        2 -> 2
        else -> 3
    }

    /**
     * More than 6 items fix the height at 454dp, and an empty list gets 258dp for the empty view.
     * From 1 to 6 items the layout's own height is kept.
     */
    private fun adjustListHeight(size: Int) {
        if (size > 6) setListHeight(DensityUtils.dp2px(context, 454))
        if (size == 0) setListHeight(DensityUtils.dp2px(context, 258))
    }

    /**
     * The adapter shows this view only when the list has no items.
     */
    private fun showEmptyView() {
        val emptyView = EmptyView(context)
        val message = BTApp.getInstances().getString(R.string.string_empty_bubble_tip)
        emptyView.setMessage(message)
        emptyView.setContentHorMargin(DensityUtils.dp2px(context, 42))
        emptyView.setContentGravity(Gravity.CENTER_HORIZONTAL)
        mAdapter.setEmptyView(emptyView)
    }

    fun updateData(list: ArrayList<UserBubbleBean>) {
        mAdapter.setList(list)
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun shouldPlayAnimation(): Boolean {
        return true
    }
}
