/*
 * Draws a circular progress ring: a filled track circle, a smaller white disc on top of it and a
 * rounded arc that starts at the top and grows clockwise by sweepAngle. onMeasure sets the
 * diameter and the arc bounds that onDraw reads. setProgress clamps its value to 0 to 100 percent
 * and animates sweepAngle toward the matching angle, redrawing on every animation frame.
 */
package com.dalsalor.yiyuan.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import qsch.qtech.qtech.user.DensityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : View(context, attributeSet) {

    private var size = 0
    private var diameter = 0f
    private var sweepAngle = 0f
    private val strokeWidth: Int = DensityUtils.dp2px(context, 5)

    private val progressPaint = Paint().apply {
        color = ContextCompat.getColor(context, com.norteria.webgame.R.color.appColor)
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        strokeWidth = DensityUtils.dp2px(context, 5).toFloat()
        style = Paint.Style.STROKE
    }
    private val trackPaint = Paint().apply {
        color = ContextCompat.getColor(context, com.welvezo.youxiaofugdtyz01.R.color._EEF8F9)
        isAntiAlias = true
    }
    private val centerPaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
    }

    private var animator: ValueAnimator? = null
    private var startAngle = -90f
    private var arcBounds = RectF()

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The track circle sits one pixel inside the edge and the white disc is a stroke width
        // smaller, so only a ring of track colour about one stroke wide shows under the arc.
        canvas?.drawCircle(diameter / 2f, diameter / 2f, diameter / 2f - 1, trackPaint)
        canvas?.drawCircle(diameter / 2f, diameter / 2f, diameter / 2f - strokeWidth, centerPaint)
        canvas?.drawArc(arcBounds, startAngle, sweepAngle, false, progressPaint)
    }

    /**
     * The side is the smaller dimension when both are exact, or 200 px otherwise, minus horizontal
     * padding and margins. For 300 by 240 exact with 10 px padding on each side, the side is 220.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        size = if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            widthSize.coerceAtMost(heightSize) - paddingLeft - paddingRight -
                ((layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - ((layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
        } else {
            200 - paddingLeft - paddingRight -
                ((layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - ((layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
        }
        diameter = size.toFloat()
        val leftTop = strokeWidth / 2f
        val rightBottom = diameter - strokeWidth / 2
        // The bounds are inset by about half the stroke, so the stroke, which is centred on the
        // bounds, stays inside the view.
        arcBounds.set(leftTop, leftTop, rightBottom, rightBottom)
        setMeasuredDimension(size, size)
    }

    fun setProgress(progress: Int) {
        var progressPercent = progress
        if (progressPercent < 0) {
            progressPercent = 0
        } else if (progressPercent > 100) {
            progressPercent = 100
        }
        // 75 gives 270 degrees and 150 is clamped to give 360.
        val targetAngle = 360 * progressPercent / 100f
        GlobalScope.launch (Dispatchers.Main) {
            // The running animation is cancelled and the new one starts from the current
            // sweepAngle, so the arc moves on from where it stopped. It uses ValueAnimator's
            // default duration and is always created on the main thread.
            animator?.cancel()
            animator = ValueAnimator.ofFloat(sweepAngle, targetAngle).apply {
                addUpdateListener {
                    sweepAngle = it.animatedValue as Float
                    postInvalidate()
                }
            }
            animator?.start()
        }
    }

}
