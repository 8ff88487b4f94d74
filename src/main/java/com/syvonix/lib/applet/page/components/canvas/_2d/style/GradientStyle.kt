/*
 * Builds a linear or radial gradient shader from JSON position and colour-stop arrays and applies
 * it as the paint's fill or stroke. The shader is created lazily on the first fill or stroke call
 * and then cached in a lateinit field, so both calls share one instance and later calls only reuse
 * it. An unknown type fails with IllegalArgumentException at that first call rather than at
 * construction.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.style

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint
import org.json.JSONArray
import core.ext.json.json.ext.color.getColorComponent

internal class GradientStyle(
    canvasContext: Canvas2DContext,
    type: String,
    private val positionJA: JSONArray,
    private val stopJA: JSONArray
) : Style(canvasContext, type) {

    /**
     * Set once by createGradientIfNot; reading it before that call would throw, which is why both
     * setters call it first.
     */
    private lateinit var gradient: Shader

    private fun createGradientIfNot(context: Context) {
        // The isInitialized check makes the build happen at most once per instance.
        if (!::gradient.isInitialized) {
            when (type) {
                "linear" -> {
                    val size = stopJA.length()
                    val ratios = FloatArray(size)
                    val colors = IntArray(size)
                    // Each stop is [offset, colour array]; for example [[0.0, a], [1.0, b]] yields
                    // ratios {0f, 1f} and colours built from a and b, with components read as r,
                    // g, b, a.
                    for (i in 0 until size) {
                        val ja = stopJA.getJSONArray(i)
                        ratios[i] = ja.getDouble(0).toFloat()
                        val colorJA = ja.getJSONArray(1)
                        colors[i] = Color.argb(
                                colorJA.getColorComponent(3),
                                colorJA.getColorComponent(0),
                                colorJA.getColorComponent(1),
                                colorJA.getColorComponent(2)
                        )
                    }


                    // positionJA is x0, y0, x1, y1. Outside that span the end colours are clamped.
                    // Android rejects colour arrays with fewer than two entries.
                    gradient = LinearGradient(
                            positionJA.getDouble(0).toFloat(),
                            positionJA.getDouble(1).toFloat(),
                            positionJA.getDouble(2).toFloat(),
                            positionJA.getDouble(3).toFloat(),
                            colors, ratios,
                            Shader.TileMode.CLAMP
                    )
                }
                "radial" -> {
                    val size = stopJA.length()
                    val ratios = FloatArray(size)
                    val colors = IntArray(size)
                    for (i in 0 until size) {
                        val ja = stopJA.getJSONArray(i)
                        ratios[i] = ja.getDouble(0).toFloat()
                        val colorJA = ja.getJSONArray(1)
                        colors[i] = Color.argb(
                                colorJA.getColorComponent(3),
                                colorJA.getColorComponent(0),
                                colorJA.getColorComponent(1),
                                colorJA.getColorComponent(2)
                        )
                    }

                    positionJA.length()

                    // For radial, positionJA is read as centre x, centre y and radius; colours and
                    // ratios are built as in the linear case, and colours beyond the last stop are
                    // clamped.
                    gradient = RadialGradient(
                            positionJA.getDouble(0).toFloat(),
                            positionJA.getDouble(1).toFloat(),
                            positionJA.getDouble(2).toFloat(),
                            colors,
                            ratios,
                            Shader.TileMode.CLAMP
                    )
                }
                else -> {
                    // The message carries both arrays so a failing call can be matched to its
                    // input.
                    throw IllegalArgumentException("Create GradientStyle($type, $positionJA, $stopJA) error, unknown type($type).")
                }
            }
        }
    }

    override fun setFillStyle(context: Context, paint: MyPaint) {
        createGradientIfNot(context)
        paint.setFillStyle(gradient)
    }

    override fun setStrokeStyle(context: Context, paint: MyPaint) {
        createGradientIfNot(context)
        paint.setStrokeStyle(gradient)
    }

    override fun recycle() {
        // do nothing
    }

}
