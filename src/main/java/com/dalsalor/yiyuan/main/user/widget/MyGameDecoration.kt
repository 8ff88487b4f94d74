/*
 * Draws separators above RecyclerView items according to their adapter view type. getItemOffsets
 * reserves space at the top of each item: a larger gap for type 0, one divider height for type 1
 * and nothing for other types. onDraw then paints lines only into the gap reserved for type 1.
 * Both paints use dividerHeight as their stroke width, so the reserved gap and the drawn line are
 * the same thickness.
 */
package com.dalsalor.yiyuan.main.user.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.app.BTApp
import com.welvezo.youxiaofugdtyz01.R

class MyGameDecoration : RecyclerView.ItemDecoration() {

    /**
     * Read once from resources when the decoration is built; it serves as both the type 1 top
     * offset and the stroke width of both paints.
     */
    private var dividerHeight = BTApp.getContext().resources.getDimensionPixelSize(R.dimen.px_1)

    private var sideInset = BTApp.getContext().resources.getDimensionPixelSize(R.dimen.dp_17)

    private val grayPaint: Paint = Paint()
    private val whitePaint: Paint = Paint()

    init {
        grayPaint.style = Paint.Style.STROKE
        grayPaint.strokeWidth = dividerHeight.toFloat()
        grayPaint.color = BTApp.getContext().resources.getColor(com.game.sdk.R.color.color_e5e5e5)
        whitePaint.style = Paint.Style.STROKE
        whitePaint.strokeWidth = dividerHeight.toFloat()
        whitePaint.color = Color.WHITE
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        val position = parent.getChildAdapterPosition(view)
        if (adapter == null) {
            return
        }
        when (adapter.getItemViewType(position)) {
            0-> {
                outRect.set(0, view.resources.getDimensionPixelSize(com.chad.library.R.dimen.dp_10), 0, 0)
            }
            1-> {
                outRect.set(0, dividerHeight, 0, 0)
            }
            else -> {
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        val adapter = parent.adapter ?: return
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            // Each type 1 child gets a full-width white line and then a gray line inset by
            // sideInset on both sides, both at view.top - dividerHeight. For a 1080 px wide list
            // and a 50 px inset, the gray runs from 50 to 1030 and the two ends stay white.
            if (adapter.getItemViewType(position) == 1) {
                c.drawLine(
                    0f,
                    (view.top - dividerHeight).toFloat(),
                    parent.width.toFloat(),
                    (view.top - dividerHeight).toFloat(),
                    whitePaint
                )
                c.drawLine(
                    sideInset.toFloat(),
                    (view.top - dividerHeight).toFloat(),
                    (parent.width - sideInset).toFloat(),
                    (view.top - dividerHeight).toFloat(),
                    grayPaint
                )
            }
        }
    }

}
