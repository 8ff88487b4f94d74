package scanner.support.lib.common.barcode.capture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Message
import com.google.zxing.RGBLuminanceSource
import internal.support.sdk.core.barcode.decode.Decoder

/**
 * Decodes a barcode from a picked image on a worker thread. The handler gets 1004 with the zxing
 * Result, or 1003 when the image could not be read or held no barcode.
 */
class ImageBarcodeDecoder(
    context: Context,
    private val uri: Uri?,
    private val decoder: Decoder,
    private val handler: Handler
) {

    private val appContext = context.applicationContext

    fun execute() {
        Thread({
            val result = uri?.let { loadBitmap(it) }?.let { bitmap ->
                val pixels = IntArray(bitmap.width * bitmap.height)
                bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                decoder.decode(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))
            }
            if (result != null) {
                Message.obtain(handler, 1004, result).sendToTarget()
            } else {
                Message.obtain(handler, 1003).sendToTarget()
            }
        }, "barcode-image-decode").start()
    }

    /**
     * Reads the image scaled down so that its longer side is at most MAX_SIDE pixels.
     */
    private fun loadBitmap(uri: Uri): Bitmap? {
        return try {
            val resolver = appContext.contentResolver
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sampleSize = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2
            }
            val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val MAX_SIDE = 1024
    }
}
