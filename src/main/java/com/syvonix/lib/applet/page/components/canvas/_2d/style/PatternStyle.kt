/*
 * Paints with a bitmap pattern loaded asynchronously from a local or network path. The first fill
 * or stroke call applies a shader over a blank 1x1 placeholder and starts the image load. When the
 * bitmap arrives, the main thread caches the real shader, sets it on the paint from that first
 * call and invalidates the canvas. Later calls reuse the cached shader without redrawing, and
 * calls made while the load is pending leave the paint untouched.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.style

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Shader
import android.webkit.URLUtil
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint
import com.syvonix.lib.applet.utils.MainThreadHandler

internal class PatternStyle(
    canvasContext: Canvas2DContext,
    type: String,
    path: String,
    val mode: String
) : Style(canvasContext, type) {
    private var bitmap: Bitmap? = null
    private var bitmapShader: BitmapShader? = null
    private var placeholderShader: BitmapShader? = null
    private var placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    /**
     * Non-network paths are resolved to an absolute local file through the host activity's app
     * config; the cast requires the canvas context to be a FinAppHomeActivity.
     */
    private val realPath: String = if (!URLUtil.isNetworkUrl(path)) {
        (canvasContext.context as FinAppHomeActivity)
            .mAppConfig.getLocalFileAbsolutePath(canvasContext.context, path)
    } else {
        path
    }

    private var isRequesting = false

    private fun loadResource(
        onPlaceholder: (shader: Shader) -> Unit,
        callback: (shader: Shader, invalidate: Boolean) -> Unit
    ) {
        // A cached shader means the image has already arrived, so the paint is updated without
        // another invalidate.
        val cacheShader = bitmapShader
        if (cacheShader != null) {
            callback(cacheShader, false)
            return
        }

        // Stops a second load from starting for the same pattern while one is in flight.
        if (isRequesting) return

        fun createBitmapShader(bitmap: Bitmap): BitmapShader {
            // Canvas repeat modes map to tile modes per axis: REPEAT tiles and CLAMP stretches the
            // edge pixels, so repeat-x tiles horizontally and clamps vertically; any other mode
            // throws.
            return when (mode) {
                "repeat" -> {
                    BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                }
                "no-repeat" -> {
                    BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                }
                "repeat-x" -> {
                    BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
                }
                "repeat-y" -> {
                    BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)
                }
                else -> {
                    throw IllegalArgumentException("Unknown mode when create PatternStyle")
                }
            }
        }

        isRequesting = true

        placeholderBitmap?.let {
            placeholderShader = createBitmapShader(it).also { shader ->
                onPlaceholder(shader)
            }
        }

        ImageLoader.get(canvasContext.context)
            .load(realPath, object : BitmapCallback {
                override fun onLoadSuccess(bmp: Bitmap) {
                    isRequesting = false

                    val scaledBmp = Bitmap.createScaledBitmap(bmp, bmp.width, bmp.height, false)
                    bitmap = scaledBmp
                    // The shader is built and handed to the paint on the main thread, where the
                    // canvas invalidate also runs.
                    MainThreadHandler.getHandler().post {
                        isRequesting = false
                        bitmapShader = createBitmapShader(scaledBmp)
                        callback(bitmapShader!!, true)
                        placeholderShader = null
                    }
                }

                // Only the flag is cleared, so no shader is cached and the next fill or stroke
                // call starts a new load.
                override fun onLoadFailure() {
                    isRequesting = false

                }
            })
    }

    override fun recycle() {
        placeholderShader = null
        placeholderBitmap?.recycle()
        placeholderBitmap = null
        bitmap = null
    }

    override fun setFillStyle(context: Context, paint: MyPaint) {
        loadResource({
            paint.setFillStyle(it)
        }, { shader, invalidate ->
            paint.setFillStyle(shader)
            if (invalidate) {
                canvasContext.invalidate()
            }
        })
    }

    override fun setStrokeStyle(context: Context, paint: MyPaint) {
        loadResource({
            paint.setStrokeStyle(it)
        }, { shader, invalidate ->
            paint.setStrokeStyle(shader)
            if (invalidate) {
                canvasContext.invalidate()
            }
        })
    }

    companion object {
        const val TAG = "PatternStyle"
    }
}
