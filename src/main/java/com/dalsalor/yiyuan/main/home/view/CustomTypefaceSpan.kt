package com.dalsalor.yiyuan.main.home.view

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Draws its text in the given typeface (e.g. a score in a bold font); fakeBold also thickens the
 * strokes when the typeface has no bold face of its own.
 */
class CustomTypefaceSpan(
    family: String?,
    private val typeface: Typeface,
    private val fakeBold: Boolean = false
) : TypefaceSpan(family ?: "") {

    override fun updateDrawState(ds: TextPaint) = apply(ds)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        val oldStyle = paint.typeface?.style ?: 0
        val missing = oldStyle and typeface.style.inv()
        if (fakeBold || (missing and Typeface.BOLD) != 0) {
            paint.isFakeBoldText = true
        }
        if ((missing and Typeface.ITALIC) != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }
}
