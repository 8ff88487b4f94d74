// Stand-in for the runtime's image loader: a bitmap from a local path or an http(s) address, decoded off the main
// thread and handed to the callback.
package com.syvonix.lib.applet.modules.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.syvonix.lib.applet.core.async.doAsync
import java.net.URL

interface BitmapCallback {
    fun onLoadSuccess(bmp: Bitmap)
    fun onLoadFailure()
}

class ImageLoader private constructor() {

    fun load(path: String, callback: BitmapCallback) {
        doAsync {
            val bitmap = try {
                if (path.startsWith("http://") || path.startsWith("https://")) {
                    URL(path).openStream().use { BitmapFactory.decodeStream(it) }
                } else {
                    BitmapFactory.decodeFile(path.removePrefix("file://"))
                }
            } catch (e: Exception) {
                null
            }
            if (bitmap == null) callback.onLoadFailure() else callback.onLoadSuccess(bitmap)
        }
    }

    companion object {
        private val instance = ImageLoader()

        fun get(context: Context): ImageLoader = instance
    }
}
