/*
 * Renders views in grayscale by giving each one a hardware layer whose paint carries a
 * zero-saturation color filter. The single, lazily created instance builds that paint once, and
 * applyGrayLayer shares it across all the views passed in.
 */
package com.dalsalor.yiyuan.manager

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

class HomeStyleConfigManager private constructor() {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HomeStyleConfigManager() }
    }

    /**
     * 灰色画笔
     */
    private var grayPaint: Paint = Paint()

    init {
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0F)
        val grayColorFilter = ColorMatrixColorFilter(colorMatrix)
        grayPaint.colorFilter = grayColorFilter
    }

    fun applyGrayLayer(vararg view: View) {
        // Exceptions are swallowed, so a failure partway through leaves the views before it gray.
        try {
            view.forEach { it.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint) }
        } catch (e: Exception) {
            // NOOP
        }
    }
}
