/*
 * Spaces rows of a vertical RecyclerView: the first row gets topSpace above it, each later row
 * gets normalSpace above, and the last row also gets bottomSpace below; left and right stay zero.
 */
package com.dalsalor.yiyuan.main.user.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AccountSelectDecoration(
    private val topSpace: Int,
    private val bottomSpace: Int,
    private val normalSpace: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // With three items, row 0 gets (topSpace, 0), row 1 gets (normalSpace, 0) and row 2 gets
        // (normalSpace, bottomSpace); a single item gets both topSpace and bottomSpace.
        if (position == 0) {
            //第一个
            val bottom = if (position == adapter.itemCount-1) {
                bottomSpace
            } else {
                0
            }
            outRect.set(0, topSpace, 0, bottom)
        } else if (position == adapter.itemCount-1){
            //最后一个
            outRect.set(0, normalSpace, 0, bottomSpace)
        } else {
            outRect.set(0, normalSpace, 0, 0)
        }
    }
}
