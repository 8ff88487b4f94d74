/*
 * Implements a canvas view that a J2V8 runtime can script. attach publishes the view and a console
 * object as JavaScript globals, and bind builds the object that scripts read for id, type and
 * size. Width or height changes reach the view through the FormatStore listener and resize it on
 * the UI thread. The view joins its activity's CanvasManager when it is attached to a window or
 * given an id, and leaves it on detach unless the activity is already destroyed.
 */
package com.syvonix.lib.applet.canvas

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.annotation.Keep
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object
import app.applet.engine.core.canvas.bridge.CanvasContext
import app.applet.engine.core.canvas.bridge.ConsoleHolder
import app.applet.engine.core.canvas.bridge.FormatStore
import app.applet.engine.core.canvas.bridge.V8Canvas
import app.applet.engine.core.canvas.bridge.binding.StyleBindable
import app.applet.engine.core.canvas.bridge.binding.annotations.Binding
import app.applet.engine.core.canvas.bridge.v8.ObjectBinder
import app.applet.engine.core.geometry.MutableSizeF
import app.applet.engine.core.utils.view.ContextChecker
import app.applet.engine.core.utils.view.DpConverter
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.render.CanvasRenderer

internal class V8WebCanvasView(context: Context) : CanvasRenderer(context), V8Canvas, StyleBindable {

    override var canvasId = ""
        set(value) {
            // The id may be set only once. After "a" is set, assigning "b", or even "a" again,
            // throws. Assigning "" while the id is still empty passes, and the manager ignores it.
            if (field.isNotEmpty()) {
                throw IllegalArgumentException("Changing canvas id is not allowed")
            }
            field = value
            ContextChecker.checkedHomeActivity(context)
            // The context must be a FinAppHomeActivity, or the cast throws ClassCastException.
            CanvasManager.getInstance(context as FinAppHomeActivity)
                .registerCanvas(this)
        }

    @Binding(binding = true)
    val styleBinding = FormatStore(SizeListener())

    private val viewport by lazy {
        // Computed once, on first access, from the view's pixel size converted to dp. Later
        // resizes do not change it.
        ViewportProvider().invoke()
    }

    private lateinit var v8inner: V8

    private fun resize(width: Int, height: Int) {
        // Posting moves the layout change to the UI thread. The dimension that is not being set
        // keeps the view's current pixel size.
        post {
            layoutParams.let {
                it.width = width
                it.height = height
                requestLayout()
            }
        }
    }

    private inner class SizeListener : (FormatStore, String) -> Unit {
        override fun invoke(s: FormatStore, key: String) = onStyleChanged(s, key)

        fun onStyleChanged(s: FormatStore, key: String) {
            when (key) {
                "width" -> resize(s.widthOf(context), height)
                "height" -> resize(width, s.heightOf(context))
            }
        }
    }

    override fun getCareForFieldKeys(): Array<String> {
        return arrayOf("width", "height")
    }

    fun getBitmap(): Bitmap {
        return canvasContext.bitmap
    }

    override fun getStyle(): FormatStore = styleBinding

    fun getV8(): V8 = v8inner

    /**
     * Ratio of the view's pixel width to the viewport width
     */
    @Keep
    fun getPixelRatioX(): Float {
        // Divides the current pixel width by the dp width stored in viewport. For example, 720 px
        // over 360 dp gives 2.0. A viewport width of 0 gives Infinity, or NaN when the pixel width
        // is also 0.
        return width / viewport.width
    }

    /**
     * Ratio of the view's pixel height to the viewport height
     */
    @Keep
    fun getPixelRatioY(): Float {
        return height / viewport.height
    }

    lateinit var canvasContext: CanvasContext

    @Keep
    fun getMyBinding(): V8Object {
        return bind(getV8())
    }

    // Adds id, type and viewport size to the style binding
    override fun bind(v8: V8): V8Object {
        // The id is added only if the base binding had no type and the id is not empty. width,
        // height, clientWidth and clientHeight all carry the viewport's dp values.
        val result = super<StyleBindable>.bind(v8)
        val limits = viewport
        val widthDp = limits.width.toDouble()
        val heightDp = limits.height.toDouble()
        Log.d("V8WebCanvasView", "getMyBinding apply widthDp=$widthDp heightDp=$heightDp")
        if (!result.contains("type")) {
            if (canvasId.isNotEmpty()) {
                result.add("id", canvasId)
            }
        }
        if (!result.contains("type")) {
            result.add("type", "canvas")
        }
        result.add("width", widthDp)
        result.add("height", heightDp)
        result.add("clientWidth", widthDp)
        result.add("clientHeight", heightDp)
        return result
    }

    fun attach(v8: V8) {
        // This must run before getV8 or getMyBinding, because reading the lateinit field earlier
        // throws.
        this.v8inner = v8
        // Expose this view as the global "canvas" object
        val canvas = V8Object(v8)
        ObjectBinder.bindCanvas(canvas, this)
        v8.add("canvas", canvas)
        // Closing releases only the Java handle, and the runtime keeps the global.
        canvas.close()

        // Expose a console object as the global "console" object
        val console = ConsoleHolder()
        val consoleV8 = V8Object(v8)
        ObjectBinder.bindCanvas(consoleV8, console)
        v8.add("console", consoleV8)
        consoleV8.close()
    }


    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ContextChecker.checkedHomeActivity(context)
        CanvasManager.getInstance(context as FinAppHomeActivity)
            .addCanvas(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ContextChecker.checkedHomeActivity(context)
        // Removal is skipped for a destroyed activity, whose manager clears its pools through its
        // onDestroy listener.
        if (!(context as FinAppHomeActivity).isDestroyed) {
            ContextChecker.checkedHomeActivity(context)
            CanvasManager.getInstance(context as FinAppHomeActivity)
                .removeCanvas(this)
        }
    }

    private inner class ViewportProvider : () -> MutableSizeF {
        override fun invoke(): MutableSizeF {
            return MutableSizeF(
                DpConverter.toDp(width, context),
                DpConverter.toDp(height, context))
        }
    }

}
