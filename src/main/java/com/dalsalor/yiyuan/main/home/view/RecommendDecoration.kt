/*
 * Adds a top offset above RecyclerView items, chosen by the adapter's view type. Items of type 22
 * get 6dp, the listed special types get nothing, and all other types get 10dp.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.DimenUtils

class RecommendDecoration : RecyclerView.ItemDecoration() {
    /**
     * Converted once when the decoration is created, using the application context, so every item
     * reuses the same pixel value.
     */
    private var spacing = DensityUtils.dp2px(BTApp.getContext(), 10)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter
        val itemPosition = parent.getChildAdapterPosition(view)
        if (adapter != null) {
            val viewType = adapter.getItemViewType(itemPosition)
            val spacing = spacing

            //这些类型不设置间距
            if (isSpecialViewType(viewType)) return

            // Only the top edge is set; left, right and bottom stay 0.
            outRect.set(0, if (viewType == 22) DimenUtils.dp2px(6) else spacing, 0, 0)
        }
    }

    /**
     * A true result makes getItemOffsets return without setting outRect.
     */
    private fun isSpecialViewType(typeConfig: Int) : Boolean{
        return when(typeConfig){
            0 ->true
            2001 ->true
            91 ->true
            92 ->true
            1001 ->true
            1002 ->true
            1003 ->true
            else -> false
        }
    }
}
