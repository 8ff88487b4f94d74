package com.dalsalor.yiyuan.custom.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性列表的间距：条目之间隔 [space]，每个条目上下留 [top]、[bottom]（横向列表）或左右留（竖向列表），
 * 列表首尾两端留 [edge]。
 */
class LinearItemDecoration(
    private val space: Int,
    private val top: Int,
    private val bottom: Int,
    private val edge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val first = position == 0
        val last = position == state.itemCount - 1
        val start = if (first) edge else 0
        val end = if (last) edge else space
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            outRect.set(start, top, end, bottom)
        } else {
            outRect.set(top, start, bottom, end)
        }
    }
}
