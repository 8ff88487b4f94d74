package blur.lib.core

import android.graphics.Bitmap

/**
 * Blurs a mutable bitmap in place: three box-blur passes each way, close to a gaussian blur of the
 * given radius.
 */
class BlurHelper private constructor() {

    companion object {
        private val INSTANCE: BlurHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BlurHelper() }

        @JvmStatic
        fun getInstance(): BlurHelper = INSTANCE
    }

    fun blur(bitmap: Bitmap, radius: Int): Bitmap {
        if (radius < 1 || !bitmap.isMutable) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val temp = IntArray(w * h)
        repeat(3) {
            boxPass(pixels, temp, w, h, radius, true)
            boxPass(temp, pixels, w, h, radius, false)
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /** One running-sum box blur along rows (horizontal) or columns, from src into dst. */
    private fun boxPass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val window = 2 * r + 1
        for (line in 0 until lines) {
            var a = 0; var red = 0; var green = 0; var blue = 0
            fun index(i: Int): Int {
                val p = i.coerceIn(0, length - 1)
                return if (horizontal) line * w + p else p * w + line
            }
            for (i in -r..r) {
                val c = src[index(i)]
                a += c ushr 24; red += (c shr 16) and 0xFF; green += (c shr 8) and 0xFF; blue += c and 0xFF
            }
            for (i in 0 until length) {
                dst[index(i)] = ((a / window) shl 24) or ((red / window) shl 16) or ((green / window) shl 8) or (blue / window)
                val add = src[index(i + r + 1)]
                val out = src[index(i - r)]
                a += (add ushr 24) - (out ushr 24)
                red += ((add shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                green += ((add shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                blue += (add and 0xFF) - (out and 0xFF)
            }
        }
    }
}
