/*
 * Renders a native map view into an embedded widget's surface and forwards touches to it. When its
 * surface is created, the widget stores it in the shared surfaces map, asks which map provider is
 * in use, then inserts the native map and notifies the page with the map id as viewId. Draw
 * callbacks then capture the view tagged with the map id as drawView and call bindSurface, which
 * passes the surface stored under WidgetEvents.surfaceKey(mapId) to drawSurface; MapPageWidget
 * writes that key. Touches are rescaled by scaleFactor() before reaching the map view, and
 * teardown clears the stored surface and drawView.
 */
package com.syvonix.lib.applet.page.mapview

import android.graphics.Canvas
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.syvonix.lib.applet.client.event.CustomEventRequest
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.embed.widget.PageWidgetBase
import com.syvonix.lib.applet.page.embed.widget.WidgetEvents
import com.syvonix.lib.applet.sdk.event.handler.FinEventHandler
import com.syvonix.lib.applet.widget.OnDrawListenLayout
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import host.bridge.core.api.event.custom.call.dispatch.invokeCustomEvent
import org.json.JSONObject

internal class MapDrawWidget(
    pageCore: PageCore, params: Map<String, String>,
    widget: IEmbeddedWidget
) : PageWidgetBase(pageCore, params, widget), ViewTreeObserver.OnDrawListener {
    /**
     * Read on first use; the !! throws if params has no map-id entry.
     */
    private val mapId by kotlin.lazy { params["map-id"]!! }
    /**
     * Set by the customGetUsingMap reply and stays null if that reply is not a String; only
     * "tencent" and "baidu" change behaviour here.
     */
    private var mapProvider: String? = null
    private var drawView: View? = null
    private var treeObserver: ViewTreeObserver? = null
    /**
     * Toggled by onDraw() so that each bindSurface call there is followed by one ignored pass.
     */
    private var skipDraw = false

    /**
     * Does nothing until a surface exists under the surfaceKey entry, so calls made before
     * MapPageWidget has stored one are no-ops.
     */
    fun bindSurface() {
        val surface = surfaces[WidgetEvents.surfaceKey(mapId)]
        if (surface != null) {
            drawSurface(surface)
        }
    }

    fun detachMapView() {
        surfaces[mapId] = null
        drawView = null
        // A ViewTreeObserver that is no longer alive must not be called, so removal goes through
        // the page's current observer instead.
        treeObserver?.run {
            if (isAlive) {
                removeOnDrawListener(this@MapDrawWidget)
            } else {
                pageCore().viewTreeObserver.removeOnDrawListener(this@MapDrawWidget)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        detachMapView()
    }

    // Every other draw pass is skipped so that redrawing the surface does not retrigger itself.
    override fun onDraw() {
        if (skipDraw) {
            skipDraw = false
            return
        }
        if (drawView == null) {
            // The map view is the grandchild of the view tagged with mapId; if any level is
            // missing or is not a ViewGroup, drawView stays null and the lookup repeats on the
            // next pass that is not skipped.
            val viewGroup = pageCore().getMapLayout().findViewWithTag<ViewGroup>(mapId)
            drawView = ((viewGroup?.getChildAt(0) as? ViewGroup)?.getChildAt(0))
            bindSurface()
            skipDraw = true
        } else {
            bindSurface()
            skipDraw = true
        }
    }

    override fun onSurfaceCreated(surface: Surface?) {
        super.onSurfaceCreated(surface)
        // Stored under the bare mapId, which is the entry detachMapView clears; bindSurface reads
        // the surfaceKey entry instead.
        surfaces[mapId] = surface
        val required = params["map"]

        // The reply sets mapProvider, which the posting step below reads to choose a delay.
        invokeCustomEvent("customGetUsingMap", required, object : FinEventHandler {
            override fun customInvoke(event: String, param: Any?): Any? {
                mapProvider = param as? String
                return null
            }
        }, CustomEventRequest.create("customGetUsingMap", required))

        Runnable {
            val ml = pageCore().getMapLayout()
            ml.invokeNative("insertNativeMap", params["data"], null)
            val payload = JSONObject().put("viewId", mapId).toString()
            pageCore().subscribeHandler(WidgetEvents.insertedEvent(mapId), payload)
            // The layout's draw listener is installed only when MapPageWidget has already stored
            // its surface; otherwise nothing is attached here.
            if (surfaces[WidgetEvents.surfaceKey(mapId)] != null) {
                val viewGroup = pageCore().getMapLayout().findViewWithTag<ViewGroup>(mapId)
                val listenLayout = viewGroup?.getChildAt(0) as? OnDrawListenLayout
                listenLayout?.let {
                    listenLayout.setOnDrawListener(object : OnDrawListenLayout.OnDrawListener {
                        override fun onDraw(canvas: Canvas) {
                            if (drawView == null) {
                                drawView = listenLayout.getChildAt(0)
                                bindSurface()
                            } else {
                                bindSurface()
                            }
                        }

                    })
                }
            }
        }.let {
            // For the "tencent" provider the insert runs 100 ms later through handler; any other
            // value, null included, runs it on the UI thread.
            if (mapProvider == "tencent") {
                handler.postDelayed(it, 100)
            } else {
                activity.runOnUiThread(it)
            }
        }
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        super.onSurfaceDestroyed(surface)
        detachMapView()
    }

    // Rebuilds the event with pointer ids renumbered from 0 and scaled back to view coordinates.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        val pointerProperties = Array(event.pointerCount) { MotionEvent.PointerProperties() }
        for (i in pointerProperties.indices) {
            event.getPointerProperties(i, pointerProperties[i])
            // Ids are replaced by their index, so pointers with ids 3 and 5 become 0 and 1.
            pointerProperties[i].id = i
        }
        val pointerCoords = Array(event.pointerCount) { MotionEvent.PointerCoords() }
        for (i in pointerCoords.indices) {
            event.getPointerCoords(i, pointerCoords[i])
        }
        // For a pointer down or up whose action index is 0, the masked action is ORed with 0x100;
        // every other event keeps its original action value.
        val action = if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && event.actionIndex == 0) {
            MotionEvent.ACTION_POINTER_DOWN or 0x100
        } else if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.actionIndex == 0) {
            MotionEvent.ACTION_POINTER_UP or 0x100
        } else event.action
        val ev = MotionEvent.obtain(
            event.downTime, event.eventTime, action, event.pointerCount, pointerProperties,
            pointerCoords, event.metaState, event.buttonState, event.xPrecision, event.yPrecision,
            event.deviceId, event.edgeFlags, event.source, event.flags
        )
        val matrix = Matrix()
        // Coordinates are divided by the page scale: with scaleFactor() 2, a touch at (300, 80)
        // reaches the map at (150, 40).
        matrix.setScale(1f / scaleFactor(), 1f / scaleFactor())
        ev.transform(matrix)
        return dispatchTouchEvent(ev)
    }

    override fun onDraw(canvas: Canvas) {
        // Exceptions from the map view's draw are printed and swallowed, so they do not escape
        // this draw callback.
        try {
            drawView?.draw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val viewGroup = pageCore().getMapLayout().findViewWithTag<ViewGroup>(mapId)
        viewGroup?.let {
            var child: View? = it.getChildAt(0)
            // For "baidu" the target is one level deeper, the same grandchild that onDraw() stores
            // as drawView.
            if (mapProvider == "baidu") {
                child = (child as? ViewGroup)?.getChildAt(0)
            }

            child ?: return false
            // The baidu path posts the dispatch to the UI thread and returns true at once, before
            // the child has seen the event; other providers return the child's own result.
            return if (mapProvider == "baidu") {
                activity.runOnUiThread { child?.dispatchTouchEvent(event) }
                true
            } else {
                child.dispatchTouchEvent(event)
            }
        }
        // With no view tagged with mapId, the event counts as unhandled.
        return false
    }

}
