// Stand-in for the GIF library the runtime bundles: decodes GIF bytes (android.graphics.Movie) and hands each frame,
// as a bitmap, to its listener on the main thread while the animation runs.
@file:Suppress("DEPRECATION")

package com.vendor.lib.applet.externallib.gif.imageview.library

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Movie
import android.os.Handler
import android.os.Looper

class GifAdapter {

    interface OnFrameListener {
        fun onFrame(bitmap: Bitmap)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var movie: Movie? = null
    private var listener: OnFrameListener? = null
    private var startTime = 0L
    private var running = false

    private val frame = object : Runnable {
        override fun run() {
            val m = movie ?: return
            if (!running || m.width() <= 0 || m.height() <= 0) return
            val duration = m.duration().takeIf { it > 0 } ?: 1000
            m.setTime(((System.currentTimeMillis() - startTime) % duration).toInt())
            val bitmap = Bitmap.createBitmap(m.width(), m.height(), Bitmap.Config.ARGB_8888)
            m.draw(Canvas(bitmap), 0f, 0f)
            listener?.onFrame(bitmap)
            handler.postDelayed(this, 16)
        }
    }

    fun getWidth(): Int = movie?.width() ?: 0

    fun getHeight(): Int = movie?.height() ?: 0

    fun setOnFrameListener(listener: OnFrameListener) {
        this.listener = listener
    }

    fun setBytes(bytes: ByteArray) {
        movie = Movie.decodeByteArray(bytes, 0, bytes.size)
    }

    fun startAnimation() {
        if (running) return
        running = true
        startTime = System.currentTimeMillis()
        handler.post(frame)
    }

    fun stopAnimation() {
        running = false
        handler.removeCallbacks(frame)
    }

    fun clear() {
        stopAnimation()
        movie = null
    }
}
