package com.dalsalor.yiyuan.custom.swipeview

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * 叠放卡片：所有卡片放在同一位置，最后一项在最上层，下面最多再露出 [MAX_SHOW_COUNT] - 1 张，
 * 每往下一层缩小一点并下移一点。
 */
class OverLayCardLayoutManager(private val context: Context) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val count = itemCount
        if (count == 0) return
        val first = maxOf(0, count - MAX_SHOW_COUNT)
        val offset = TRANS_Y_DP * context.resources.displayMetrics.density
        for (position in first until count) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val widthSpace = width - getDecoratedMeasuredWidth(view)
            val left = widthSpace / 2
            layoutDecoratedWithMargins(view, left, 0, left + getDecoratedMeasuredWidth(view), getDecoratedMeasuredHeight(view))
            // level 0 is the top card
            val level = count - 1 - position
            view.scaleX = 1f - SCALE_GAP * level
            view.scaleY = 1f - SCALE_GAP * level
            view.translationY = offset * level
        }
    }

    companion object {
        const val MAX_SHOW_COUNT = 3
        const val SCALE_GAP = 0.05f
        const val TRANS_Y_DP = 8f
    }
}
