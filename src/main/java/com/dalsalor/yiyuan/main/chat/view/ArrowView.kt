package com.dalsalor.yiyuan.main.chat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * 放大镜表情下方的小三角箭头；setArrowOffset 设置箭头尖端距左边的距离（px），使其指向被长按的表情。
 */
class ArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val path = Path()
    private var arrowOffset = -1

    fun setArrowOffset(offset: Int) {
        arrowOffset = offset
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        if (h <= 0f || width <= 0) return
        val half = h
        // Without an offset the arrow points at the middle; the tip is kept inside the view.
        val center = (if (arrowOffset < 0) width / 2 else arrowOffset).toFloat()
            .coerceIn(half, width - half)
        path.reset()
        path.moveTo(center - half, 0f)
        path.lineTo(center + half, 0f)
        path.lineTo(center, h)
        path.close()
        canvas.drawPath(path, paint)
    }
}
