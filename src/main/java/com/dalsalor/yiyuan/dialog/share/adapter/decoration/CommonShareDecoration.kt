/*
 * Spreads items of a share row evenly. A gap width is computed once from the screen width, and
 * getItemOffsets divides it between each item's left and right edges, with extra margin at both
 * ends.
 */
package com.dalsalor.yiyuan.dialog.share.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import qsch.qtech.qtech.user.DensityUtils

/**
 * CommonShareAdapter item间距等分布局
 */
class CommonShareDecoration : RecyclerView.ItemDecoration() {
    private val spacing = DensityUtils.dp2px(BTApp.getContext(), 10)
    /**
     * Must stay declared after spacing, because calculateItemWidth reads spacing during
     * construction.
     */
    private val itemWidth = calculateItemWidth()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        val position = parent.getChildAdapterPosition(view)

        if (position == 0) {
            // 第一个item左侧添加itemWidth+spacing
            outRect.left = itemWidth + spacing
        } else {
            // 其他item左侧间距=position*itemWidth/itemCount
            outRect.left = (position * itemWidth) / itemCount
        }

        // Adjacent gaps always total itemWidth, since item i's right offset plus item i+1's left
        // offset is itemWidth - (i+1)*itemWidth/itemCount + (i+1)*itemWidth/itemCount. A single
        // item is both first and last, so it gets itemWidth+spacing on both sides.
        if (position == itemCount - 1) {
            // 最后一个item右侧添加itemWidth+spacing
            outRect.right = itemWidth + spacing
        } else {
            // 其他item右侧添加itemWidth-(position+1)*itemWidth/itemCount
            outRect.right = itemWidth - ((position + 1) * itemWidth) / itemCount
        }
    }

    /**
     * 计算item之间的间隔, 保证5个item平均排列，同时item之间等分布
     */
    private fun calculateItemWidth(): Int {
        val screenWidth = DensityUtils.getScreenWidth(BTApp.getContext())
        val itemSize = DensityUtils.dp2px(BTApp.getContext(), 60)
        // The row holds five cells with six gaps. For example, with a 1080px screen and 3px per
        // dp, this is (1080 - 60 - 900) / 6 = 20px.
        return (screenWidth - 2 * spacing - 5 * itemSize) / 6
    }
}
