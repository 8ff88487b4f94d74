// Stand-in for the runtime's 2D canvas context: the Context it draws in, a redraw request to its view, and its release
// (the view is let go).
package com.syvonix.lib.applet.page.components.canvas._2d

import android.content.Context
import android.view.View

class Canvas2DContext(val context: Context, private var view: View? = null) {
    fun invalidate() {
        view?.postInvalidate()
    }

    fun release() {
        view = null
    }
}
