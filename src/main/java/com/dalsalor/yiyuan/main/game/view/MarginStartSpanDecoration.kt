package com.dalsalor.yiyuan.main.game.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal list gaps: start before the first item, span before every later item.
 */
class MarginStartSpanDecoration(private var start: Int, private var span: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.set(if (position == 0) start else span, 0, 0, 0)
    }
}
