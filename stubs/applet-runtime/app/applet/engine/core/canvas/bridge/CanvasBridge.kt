// Stand-in for the runtime's V8 canvas bridge: a canvas the script draws on (its id), its drawing context (a bitmap),
// the console a canvas script logs to, and the style store (width/height in CSS units, told to its listener on change).
package app.applet.engine.core.canvas.bridge

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.annotation.Keep

interface V8Canvas {
    var canvasId: String
}

/** The bitmap a canvas draws into. */
class CanvasContext(width: Int, height: Int) {
    var bitmap: Bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        private set

    fun release() = bitmap.recycle()
}

/** console.log / warn / error of a canvas script, to the log. */
class ConsoleHolder {
    @Keep fun log(message: String?) { Log.d(TAG, message.orEmpty()) }
    @Keep fun warn(message: String?) { Log.w(TAG, message.orEmpty()) }
    @Keep fun error(message: String?) { Log.e(TAG, message.orEmpty()) }

    private companion object { const val TAG = "CanvasConsole" }
}

/** Style values by key ("width": "300px" / "50%" / "120"); a change is told to the listener. */
class FormatStore(private val listener: (FormatStore, String) -> Unit) {
    private val values = linkedMapOf<String, String>()

    operator fun get(key: String): String? = values[key]

    operator fun set(key: String, value: String) {
        if (values[key] == value) return
        values[key] = value
        listener(this, key)
    }

    fun widthOf(context: Context): Int = pixels(values["width"], context.resources.displayMetrics.widthPixels, context)

    fun heightOf(context: Context): Int = pixels(values["height"], context.resources.displayMetrics.heightPixels, context)

    /** px and plain numbers are CSS pixels (dp), % is of the screen's size. */
    private fun pixels(value: String?, screen: Int, context: Context): Int {
        val v = value?.trim().orEmpty()
        val density = context.resources.displayMetrics.density
        return when {
            v.endsWith("%") -> ((v.removeSuffix("%").toFloatOrNull() ?: 100f) * screen / 100).toInt()
            else -> ((v.removeSuffix("px").toFloatOrNull() ?: 0f) * density).toInt()
        }
    }
}
