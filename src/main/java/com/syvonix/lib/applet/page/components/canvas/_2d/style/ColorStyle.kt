/*
 * Wraps a solid colour for a 2D canvas: the constructor packs a JSON component array into one ARGB
 * int, and both fill and stroke hand that same int to the paint.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.style

import android.content.Context
import android.graphics.Color
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint
import org.json.JSONArray
import core.ext.json.json.ext.color.getColorComponent

internal class ColorStyle(
    canvasContext: Canvas2DContext,
    type: String,
    colorJA: JSONArray
) : Style(canvasContext, type) {

    /**
     * The array is read as red, green, blue, alpha at indices 0 to 3, so alpha comes from the last
     * element even though Color.argb takes it first.
     */
    val color: Int = Color.argb(
        colorJA.getColorComponent(3),
        colorJA.getColorComponent(0),
        colorJA.getColorComponent(1),
        colorJA.getColorComponent(2)
    )

    override fun setFillStyle(context: Context, paint: MyPaint) {
        paint.setFillStyle(color)
    }

    override fun setStrokeStyle(context: Context, paint: MyPaint) {
        paint.setStrokeStyle(color)
    }

    override fun recycle() {
        // do nothing
    }

}
