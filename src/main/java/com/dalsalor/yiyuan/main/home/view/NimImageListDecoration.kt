/*
 * Sets spacing for the items of a RecyclerView grid. Every item gets a 3dp left and 5dp top inset.
 * ImageView children whose 1-based adapter position is a multiple of spanCount also get a 3dp
 * right inset. Other child views never get a right inset. imageCount is overwritten on each call
 * rather than counted up, so the result depends only on the view being measured and not on the
 * order of calls.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import qsch.qtech.qtech.user.DensityUtils

class NimImageListDecoration(span: Int) : RecyclerView.ItemDecoration() {
    private var spanCount = span
    private var imageCount = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // With no adapter attached, the method returns and outRect keeps whatever the super call
        // left in it.
        val adapter = parent.adapter ?: return

        // Positions past the last adapter item return early and get no offsets from this
        // decoration.
        if (parent.getChildAdapterPosition(view) > adapter.itemCount - 1) {
            return
        }

        if (view is ImageView) {
            // A child with no adapter position (-1) gives 0 here, and the imageCount == 0 check
            // sends it to the branch with no right inset.
            imageCount = parent.getChildAdapterPosition(view) + 1
            // imageCount is the 1-based adapter position, so the column follows adapter position,
            // not call order. For example, with spanCount 3 the 3rd, 6th and 9th items take
            // the right inset.
            if (imageCount % spanCount != 0 || imageCount == 0) {
                //不是最后一列
                outRect.set(
                    DensityUtils.dp2px(parent.context, 3),
                    DensityUtils.dp2px(parent.context, 5),
                    0,
                    0
                )
            } else {
                // The item is in the last column, so it also gets a 3dp right inset.
                outRect.set(
                    DensityUtils.dp2px(parent.context, 3),
                    DensityUtils.dp2px(parent.context, 5),
                    DensityUtils.dp2px(parent.context, 3),
                    0
                )

            }
        } else {
            // Non-image children always get the left and top inset only, whatever their position.
            outRect.set(
                DensityUtils.dp2px(parent.context, 3),
                DensityUtils.dp2px(parent.context, 5),
                0,
                0
            )
        }
    }
}
