// Stand-in for the runtime's web-view snapshot: the view drawn into a bitmap (null before it is laid out), kept as a
// PNG in the app's cache folder when asked.
@file:JvmName("WebViewCapture")

package applet.core.runtime.base.web.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.WebView
import java.io.File

fun WebView.captureScreenshot(saveToLocal: Boolean): Bitmap? {
    if (width <= 0 || height <= 0) return null
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    if (saveToLocal) {
        File(context.cacheDir, "webview_capture_${System.currentTimeMillis()}.png").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
    return bitmap
}
