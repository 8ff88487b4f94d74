package com.dalsalor.yiyuan.main.game.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * top is the gap above the first item, span is the gap above every later item, and bottom is the
 * gap below the last one. With 3 items, top 16, span 8 and bottom 20, the gaps above the items are
 * 16, 8 and 8, and the last item has 20 below it.
 */
class MarginVerticalDecoration(private var span: Int, private var top: Int, private var bottom: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        parent.adapter?.apply {
            val position = parent.getChildAdapterPosition(view)
            if (position < itemCount) {
                // A single item is both first and last, so it gets top and bottom.
                if (position == itemCount - 1) {
                    if (position == 0) outRect.set(0, top, 0, bottom) else outRect.set(0, span, 0, bottom)
                } else {
                    if (position == 0) outRect.set(0, top, 0, 0) else outRect.set(0, span, 0, 0)
                }
            }
        }
    }
}
