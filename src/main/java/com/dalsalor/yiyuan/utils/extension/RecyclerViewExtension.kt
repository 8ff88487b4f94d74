package com.dalsalor.yiyuan.utils.extension

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 给 RecyclerView 设置 LinearLayoutManager，默认竖向；[horizontal] 为 true 时横向。
 */
fun RecyclerView.initLayoutManager(horizontal: Boolean = false) {
    layoutManager = LinearLayoutManager(
        context,
        if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
        false
    )
}

/**
 * 横向排列且 [noScroll] 为 true 时不能滑动的列表（如一行勋章）。
 */
fun RecyclerView.setNoScroll(noScroll: Boolean) {
    layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
        override fun canScrollHorizontally(): Boolean = !noScroll && super.canScrollHorizontally()
    }
}

/** 关闭条目动画。 */
fun RecyclerView.disableItemAnimation() {
    itemAnimator = null
}

/**
 * 加一个按位置计算间距的分割：[offsets] 收到条目位置、条目总数和要填写的 outRect。
 */
fun RecyclerView.addGridSpacing(offsets: (position: Int, itemCount: Int, outRect: Rect) -> Unit) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            offsets(position, state.itemCount, outRect)
        }
    })
}
