package com.dalsalor.yiyuan.custom.card

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * 圆角卡片：子 View（如视频画面）也按卡片的圆角 [getRadius] 裁剪。
 */
class RadiusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val rect = RectF()
    private var bottomRadius: Float? = null

    /** 底部两个角单独的圆角（像素），不设置时与 [getRadius] 相同 */
    fun setBottomRadius(px: Int) {
        bottomRadius = px.toFloat()
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        clipPath.reset()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        val bottom = bottomRadius ?: radius
        clipPath.addRoundRect(
            rect,
            floatArrayOf(radius, radius, radius, radius, bottom, bottom, bottom, bottom),
            Path.Direction.CW
        )
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
