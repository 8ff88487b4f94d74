/*
 * Holds no map view of its own. It records its surface in the shared surfaces map under
 * WidgetEvents.surfaceKey(mapId), where MapDrawWidget's bindSurface looks for it, and clears that
 * entry on destroy or when the surface goes away. It draws nothing and declines every touch, so
 * drawing and input stay with MapDrawWidget.
 */
package com.syvonix.lib.applet.page.mapview

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.Surface
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.embed.widget.PageWidgetBase
import com.syvonix.lib.applet.page.embed.widget.WidgetEvents
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

internal class MapPageWidget(
    pageCore: PageCore, params: Map<String, String>,
    widget: IEmbeddedWidget
) : PageWidgetBase(pageCore, params, widget) {
    /**
     * Throws on first use if params has no map-id entry.
     */
    private val mapId by kotlin.lazy { params["map-id"]!! }

    override fun onDraw(canvas: Canvas) {
    }

    override fun onDestroy() {
        super.onDestroy()
        surfaces[WidgetEvents.surfaceKey(mapId)] = null
    }

    override fun onSurfaceCreated(surface: Surface?) {
        super.onSurfaceCreated(surface)
        surfaces[WidgetEvents.surfaceKey(mapId)] = surface
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        super.onSurfaceDestroyed(surface)
        surfaces[WidgetEvents.surfaceKey(mapId)] = null
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
