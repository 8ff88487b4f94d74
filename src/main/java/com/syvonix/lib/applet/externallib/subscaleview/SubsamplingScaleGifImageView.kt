/*
 * Shows a GIF in a zoomable subsampling image view: raw bytes go to a GifAdapter, and each bitmap
 * it reports through its frame listener replaces the displayed image. start and stop forward to
 * the adapter's animation, gifWidth and gifHeight read its size, and detaching from the window
 * clears it. Touch events are watched so quick, nearly still presses reach an optional tap
 * listener, while every event is still passed to the superclass.
 */
package com.syvonix.lib.applet.externallib.subscaleview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.vendor.lib.applet.externallib.gif.imageview.library.GifAdapter
import com.davemorrissey.labs.subscaleview.ImageSource
import kotlin.math.abs

class SubsamplingScaleGifImageView : SubsamplingScaleImageView2 {
    private var downX = 0f
    private var downY = 0f
    /**
     * Set on each press and cleared once a move leaves the slop; read on ACTION_UP.
     */
    private var tapCandidate = false

    /**
     * Slop in pixels for this device, read lazily because it needs the view's context.
     */
    private val scaledTouchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    }

    private var onTapListener: OnTapListener? = null

    private val gifAdapter: GifAdapter by lazy {
        GifAdapter()
    }

    init {
        // Every decoded frame is shown as the view's current image.
        gifAdapter.setOnFrameListener(object : GifAdapter.OnFrameListener {
            override fun onFrame(bitmap: Bitmap) {
                setImage(ImageSource.bitmap(bitmap))
            }
        })
    }

    override val gifWidth: Int
        get() = gifAdapter.getWidth()

    override val gifHeight: Int
        get() = gifAdapter.getHeight()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun start() {
        gifAdapter.startAnimation()
    }

    override fun stop() {
        gifAdapter.stopAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        gifAdapter.clear()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A short press that stays within the touch slop counts as a tap.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                tapCandidate = true
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(event.x - downX) > scaledTouchSlop || abs(event.y - downY) > scaledTouchSlop) {
                    tapCandidate = false
                }
            }
            MotionEvent.ACTION_UP -> {
                // Example: down at 0 ms and up at 150 ms with no move past slop fires onTap, but
                // up at 250 ms does not; exactly 200 ms fails too, since the test is strict.
                if (event.eventTime - event.downTime < 200L && tapCandidate) {
                    onTapListener?.onTap()
                }
            }
        }
        // Tap detection never consumes the event; the superclass result is returned either way.
        return super.onTouchEvent(event)
    }

    override fun setGif(data: ByteArray) {
        gifAdapter.setBytes(data)
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    fun setOnTapListener(onTapListener: OnTapListener) {
        this.onTapListener = onTapListener
    }

    interface OnTapListener {
        fun onTap()
    }
}
