package com.dalsalor.yiyuan.custom.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 竖向列表的间距：每个条目上方留 [topHeight]，最后一个条目下方再留 [lastHeight]。
 */
class TopLastBottomDecoration(private val topHeight: Int, private val lastHeight: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val bottom = if (position == state.itemCount - 1) lastHeight else 0
        outRect.set(0, topHeight, 0, bottom)
    }
}
