/*
 * Plays an animated GIF in a plain ImageView by passing raw bytes to a GifAdapter and drawing each
 * frame it reports as the view's bitmap. Callers load data with setGif, then start or pause
 * playback. The adapter is cleared when the view is detached from its window.
 */
package com.syvonix.lib.applet.gif.view

import android.annotation.SuppressLint
import android.util.AttributeSet
import android.widget.ImageView

import com.vendor.lib.applet.externallib.gif.imageview.library.GifAdapter

@SuppressLint("AppCompatCustomView")
public class GifImageView(context: android.content.Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    private val gifAdapter: GifAdapter by kotlin.lazy { GifAdapter() }

    /**
     * Width and height come straight from the adapter, so they follow whichever GIF was last set.
     */
    val gifWidth: Int get() = gifAdapter.getWidth()
    val gifHeight: Int get() = gifAdapter.getHeight()

    init {
        // Show every decoded frame in this view
        gifAdapter.setOnFrameListener(object : GifAdapter.OnFrameListener {
            override fun onFrame(bitmap: android.graphics.Bitmap) {
                setImageBitmap(bitmap)
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        gifAdapter.clear()
    }

    fun setGif(data: ByteArray) {
        gifAdapter.setBytes(data)
    }

    fun start() {
        gifAdapter.startAnimation()
    }

    fun pause() {
        gifAdapter.stopAnimation()
    }
}
