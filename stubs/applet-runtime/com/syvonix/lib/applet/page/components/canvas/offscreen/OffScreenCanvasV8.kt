// Stand-in for the runtime's off-screen canvas of a mini game: a canvas with an id and a bitmap of the screen's size,
// not shown.
package com.syvonix.lib.applet.page.components.canvas.offscreen

import android.app.Activity
import android.graphics.Bitmap
import com.syvonix.lib.applet.page.components.canvas.ICanvas

class OffScreenCanvasV8(val canvasId: String, activity: Activity) : ICanvas {
    val bitmap: Bitmap = activity.resources.displayMetrics.let {
        Bitmap.createBitmap(it.widthPixels.coerceAtLeast(1), it.heightPixels.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    }
}
