/*
 * Defines the common shape of a 2D canvas fill or stroke style and builds the matching subclass
 * from a JSON array whose first element names the kind.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.style

import android.content.Context
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint
import org.json.JSONArray

internal abstract class Style(val canvasContext: Canvas2DContext, val type: String) {
    companion object {

        /**
         * Expected layouts are ["normal", colour], ["pattern", path, mode] and ["linear" or
         * "radial", position, stops]; any other first element throws IllegalArgumentException.
         */
        fun create(canvasContext: Canvas2DContext, style: JSONArray): Style {
            val type = style.getString(0)
            return when (type) {
                "normal" -> {
                    ColorStyle(canvasContext, type, style.getJSONArray(1))
                }
                "pattern" -> {
                    val path = style.getString(1)
                    val mode = style.getString(2)
                    PatternStyle(canvasContext, type, path, mode)
                }
                "linear", "radial" -> {
                    val positionJA = style.optJSONArray(1)
                    val stopJA = style.optJSONArray(2)
                    GradientStyle(canvasContext, type, positionJA, stopJA)
                }
                else -> {
                    throw IllegalArgumentException("Create Style(${type}) error, unknown type(${type}).")
                }
            }
        }

    }

    abstract fun setFillStyle(context: Context, paint: MyPaint)
    abstract fun setStrokeStyle(context: Context, paint: MyPaint)

    /**
     * Lets each style release what it holds; among these styles only the pattern style has bitmaps
     * to free.
     */
    abstract fun recycle()
}
