package com.dalsalor.yiyuan.main.game.view

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import qsch.qtech.qtech.user.DensityUtils

class GameInfoBannerItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private var edgeMargin: Int = 0
    private var itemMargin: Int = 0

    init {
        edgeMargin = DensityUtils.dp2px(context, 14)
        itemMargin = DensityUtils.dp2px(context, 5)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemCount = parent.adapter?.itemCount ?: 0
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // A missing adapter counts as zero items, so no offsets are set.
        if (itemCount == 0) return

        // A lone item gets the edge margin on both sides.
        if (itemCount == 1) {
            outRect.set(edgeMargin, 0, edgeMargin, 0)
            return
        }

        // Edges get edgeMargin (14dp) and neighbours get itemMargin (5dp) each, so adjacent items
        // sit 10dp apart. A position of NO_POSITION falls to the else branch.
        when (childAdapterPosition) {
            0 -> outRect.set(edgeMargin, 0, itemMargin, 0)
            itemCount - 1 -> outRect.set(itemMargin, 0, edgeMargin, 0)
            else -> outRect.set(itemMargin, 0, itemMargin, 0)
        }
    }
}
