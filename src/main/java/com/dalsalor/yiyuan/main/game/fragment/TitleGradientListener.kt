/*
 * Once the watched view is laid out, gives the TextView's text a vertical red-to-orange gradient
 * and a heavier stroked look. It removes itself on the first callback, so the paint is set only
 * once, after tv.bottom has a real value to size the gradient.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.View
import android.widget.TextView

class TitleGradientListener(private val tv: TextView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        val paint = tv.paint
        // MIRROR reflects the gradient back for any text drawn past tv.bottom.
        paint.shader = LinearGradient(
            0f, 0f, 0f, tv.bottom.toFloat(),
            intArrayOf(
                Color.parseColor("#FF2929"),
                Color.parseColor("#FF9B70")
            ),
            null,
            Shader.TileMode.MIRROR
        )
        paint.isFakeBoldText = true
        paint.strokeWidth = 1f
        paint.style = Paint.Style.FILL_AND_STROKE
    }
}
