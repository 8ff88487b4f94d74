// Stand-in for the runtime's 2D canvas view: a view with its own 2D context (redrawn on the context's request).
package com.syvonix.lib.applet.page.components.canvas._2d

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.page.components.canvas.ICanvas

class Canvas2DView(context: Context) : View(context), ICanvas {
    val canvasContext = Canvas2DContext(context, this)
}
