/*
 * Hosts native canvas views inside a page, driven by JSON commands. Each of insertCanvas,
 * removeCanvas and updateCanvas parses its string into CanvasParams, acts on a child view found or
 * created by canvas id, and then reports success through pageCore. The activity's CanvasManager
 * creates and releases the views, and the canvas id, stored as the view tag, links the two.
 * initWith must run before any command reaches its callback.
 */
package com.syvonix.lib.applet.page.components.canvas

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.CanvasParams
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.widget.BaseFrameLayout
import com.google.gson.Gson
import shared.kit.base.common.ui.ext.checkActivity
import shared.kit.base.common.ui.ext.dpToPx
import shared.kit.base.common.ui.ext.orDefault

class CanvasLayout : BaseFrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val gson = Gson()
    /**
     * Set only by initWith. Reading it earlier throws, and in insertCanvas that happens after the
     * view has already been added.
     */
    private lateinit var pageCore: PageCore

    companion object {
        const val TAG = "CanvasLayout"
    }

    fun initWith(pageCore: PageCore) {
        this.pageCore = pageCore
    }

    fun insertCanvas(params: String?, callbackId: String?) {
        FLog.d(TAG, "insertCanvas params=$params")
        // Null params, or JSON that fails to parse, end the call silently and send no callback.
        params ?: return
        val canvasParams = try {
            gson.fromJson(params, CanvasParams::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }
        val position = canvasParams.position
        context.checkActivity()
        // The cast throws if the context is not a FinAppHomeActivity. The manager tags the view
        // with the canvas id so that later calls can find it.
        val canvas = CanvasManager.obtain(context as FinAppHomeActivity).createCanvas(canvasParams.canvasId, canvasParams.type)
        // Sizes and margins arrive in dp and are converted to pixels. Missing values are replaced
        // by orDefault, and fractions are truncated, so 150.7 px becomes 150.
        val width = (position.width?.let { it.dpToPx(context) }).orDefault().toInt()
        val height = (position.height?.let { it.dpToPx(context) }).orDefault().toInt()
        val layoutParams = FrameLayout.LayoutParams(width, height)
        val left = (position.left?.let { it.dpToPx(context) }).orDefault().toInt()
        layoutParams.leftMargin = left
        val top = (position.top?.let { it.dpToPx(context) }).orDefault().toInt()
        layoutParams.topMargin = top
        this.addView(canvas, layoutParams)
        pageCore.invokeCallbackHandler(callbackId, apiOkString("insertCanvas"))
    }

    fun removeCanvas(params: String?, callbackId: String?) {
        params ?: return
        val canvasParams = try {
            gson.fromJson(params, CanvasParams::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }
        // The lookup is by tag, so an id with no matching child does nothing and sends no
        // callback.
        findViewWithTag<View?>(canvasParams.canvasId)?.let {
            context.checkActivity()
            CanvasManager.obtain(context as FinAppHomeActivity).destroyCanvas(canvasParams.canvasId)
            this.removeView(it)
            pageCore.invokeCallbackHandler(callbackId, apiOkString("removeCanvas"))
        }
    }

    fun updateCanvas(params: String?, callbackId: String?) {
        FLog.d(TAG, "updateCanvas params=$params")
        params ?: return
        val canvasParams = try {
            gson.fromJson(params, CanvasParams::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }
        findViewWithTag<View?>(canvasParams.canvasId)?.let {
            val position = canvasParams.position
            // The cast holds because insertCanvas added the view with FrameLayout params.
            val layoutParams = it.layoutParams as FrameLayout.LayoutParams
            // Every field is rewritten, so one left out of the update falls back to the default
            // instead of keeping the old size or margin.
            layoutParams.width = (position.width?.let { it.dpToPx(context) }).orDefault().toInt()
            layoutParams.height = (position.height?.let { it.dpToPx(context) }).orDefault().toInt()
            layoutParams.leftMargin = (position.left?.let { it.dpToPx(context) }).orDefault().toInt()
            layoutParams.topMargin = (position.top?.let { it.dpToPx(context) }).orDefault().toInt()
            it.requestLayout()
            pageCore.invokeCallbackHandler(callbackId, apiOkString("updateCanvas"))
        }
    }

}
