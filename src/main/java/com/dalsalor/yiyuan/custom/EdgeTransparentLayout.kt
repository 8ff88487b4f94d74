package com.dalsalor.yiyuan.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 上下边缘渐隐的容器（聊天消息列表用）：子 View 在顶部和底部 [edgeHeight] 像素内逐渐透明。
 */
class EdgeTransparentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var edgeHeight = 20 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    init {
        setWillNotDraw(false)
    }

    /** 设置渐隐区域的高度（像素），0 为不渐隐 */
    fun setDrawSize(size: Float) {
        edgeHeight = size
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (width == 0 || height == 0 || edgeHeight <= 0f) {
            super.dispatchDraw(canvas)
            return
        }
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        // 顶部：从不透明的遮罩渐变到无遮罩
        paint.shader = LinearGradient(0f, 0f, 0f, edgeHeight, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, width.toFloat(), edgeHeight, paint)
        // 底部：从无遮罩渐变到不透明的遮罩
        val bottom = height.toFloat()
        paint.shader = LinearGradient(0f, bottom - edgeHeight, 0f, bottom, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, bottom - edgeHeight, width.toFloat(), bottom, paint)
        canvas.restoreToCount(layer)
    }
}
