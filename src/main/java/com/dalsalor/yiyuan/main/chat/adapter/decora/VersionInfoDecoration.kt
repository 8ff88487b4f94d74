/*
 * Reserves a gap below each list item and fills it with a solid colour. getItemOffsets makes the
 * space, and onDraw paints a rectangle of the same height into it.
 */
package com.dalsalor.yiyuan.main.chat.adapter.decora

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.DensityUtils

class VersionInfoDecoration(var context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Converted from 1 dp to pixels once. The offset and the drawn rectangle both use this height,
     * so they match.
     */
    private var dividerHeight = DensityUtils.dp2px(context, 1)
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context ,R.color.color_F4F4F5)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // This bottom offset applies to every item, the last one included.
        outRect.set(0 ,0 ,0, dividerHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Saving and restoring the canvas leaves the canvas as it was for whatever draws after
        // this decoration.
        canvas.save()

        val childCount = parent.childCount
        // no divider below the last item
        for (i in 0 until childCount) {
            val childView = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(childView) == state.itemCount - 1) continue
            // Fills the reserved gap across the full parent width. The last adapter item
            // draws nothing.
            canvas.drawRect(0f, childView.bottom.toFloat(), parent.width.toFloat(), childView.bottom.toFloat() + dividerHeight, paint)
        }

        canvas.restore()
    }
}
