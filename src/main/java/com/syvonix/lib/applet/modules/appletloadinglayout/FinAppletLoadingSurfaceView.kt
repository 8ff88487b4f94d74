/*
 * Draws a looping loading animation on a transparent SurfaceView: a stroked rounded-rectangle
 * track with a dot bitmap that travels around it. The constructor builds the track once and
 * measures its length. startAnimation runs a background loop that turns elapsed time into eased
 * progress and calls drawFrame, which locks the holder's canvas, clears it, strokes the track and
 * places the dot with PathMeasure.getPosTan. The volatile running flag lets the UI thread stop
 * that loop: scheduleHide posts a runnable that clears the flag and wipes the canvas, and
 * startAnimation cancels a pending one. Surface creation starts the loop when the view is shown,
 * while surface destruction or becoming GONE schedules the hide.
 */
package com.syvonix.lib.applet.modules.appletloadinglayout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.core.async.doAsync
import internal.support.sdk.core.ui.util.ScrollConverter

class FinAppletLoadingSurfaceView : SurfaceView, SurfaceHolder.Callback {

    private var holder: SurfaceHolder? = null
    private val paint: Paint

    @Volatile
    private var running: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Puts the surface above the window, and the translucent format set below lets the cleared
        // pixels show what lies behind the view.
        setZOrderOnTop(true)
        holder = getHolder()?.also {
            it.setFormat(PixelFormat.TRANSLUCENT)
            it.addCallback(this)
        }
        val lineWidth =
            ScrollConverter.dpToPx(context, 1f).toFloat()
        val lineRadius =
            lineWidth / 2
        // Used as the corner radius: each straight edge stops this far short of a corner, and a
        // quadratic curve bends onto the next edge.
        val ovalRadius =
            ScrollConverter.dpToPx(context, 7f).toFloat()
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = lineWidth
            color = ContextCompat.getColor(context, R.color.color_ebeced)
        }
        // Preferred 84 dp square size, used by measureWidth and measureHeight when the parent does
        // not fix the size.
        viewWidth = ScrollConverter.dpToPx(context, 84f)
        viewHeight = ScrollConverter.dpToPx(context, 84f)
        // Insets the track from the view edges, so in an 84 dp view the track spans about 64 dp
        // per side.
        val offset =
            ScrollConverter.dpToPx(context, 10f).toFloat()
        // Rounded rectangle track that the dot travels along
        trackPath = Path().apply {
            // Starts just after the top-left corner and runs clockwise: top, right, bottom, then
            // left edge. Adding lineRadius keeps half the stroke width inside the inset.
            moveTo(offset + lineRadius + ovalRadius, offset + lineRadius)
            lineTo(
                viewWidth - offset - lineRadius - ovalRadius,
                offset + lineRadius
            )
            quadTo(
                viewWidth - offset,
                offset,
                viewWidth - offset - lineRadius,
                offset + lineRadius + ovalRadius
            )
            lineTo(
                viewWidth - offset - lineRadius,
                viewHeight - offset - lineRadius - ovalRadius
            )
            quadTo(
                viewWidth - offset - lineRadius,
                viewHeight - offset - lineRadius,
                viewWidth - offset - lineRadius - ovalRadius,
                viewHeight - offset - lineRadius
            )
            lineTo(
                offset + lineRadius + ovalRadius,
                viewHeight - offset - lineRadius
            )
            quadTo(
                offset + lineRadius,
                viewHeight - offset - lineRadius,
                offset + lineRadius,
                viewHeight - offset - lineRadius - ovalRadius
            )
            lineTo(offset + lineRadius, offset + lineRadius + ovalRadius)
            quadTo(
                offset + lineRadius,
                offset + lineRadius,
                offset + lineRadius + ovalRadius,
                offset + lineRadius
            )
        }
        pathMeasure = PathMeasure()
        // The final curve ends on the start point, so the track forms a loop without forceClosed.
        // Its length is taken once because the path never changes.
        pathMeasure.setPath(trackPath, false)
        pathLength = pathMeasure.length
        // These output buffers for getPosTan are reused on every frame.
        position = FloatArray(2)
        tangent = FloatArray(2)
        dotBitmap = BitmapFactory.decodeResource(
            resources,
            R.drawable.fin_applet_ic_applet_loading_dot
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = measureWidth(widthMeasureSpec)
        val heightSize = measureHeight(heightMeasureSpec)
        setMeasuredDimension(widthSize, heightSize)
    }

    /**
     * Only GONE schedules a hide, so INVISIBLE leaves the loop running.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == GONE) {
            scheduleHide()
        }
    }

    /**
     * EXACTLY takes the parent's size. AT_MOST caps the preferred size, so a preferred 252 px with
     * at most 200 gives 200. UNSPECIFIED gives the preferred size.
     */
    private fun measureWidth(widthMeasureSpec: Int): Int {
        var result: Int
        val specMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val specSize = View.MeasureSpec.getSize(widthMeasureSpec)
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            result = viewWidth
            if (specMode == View.MeasureSpec.AT_MOST) {
                result = result.coerceAtMost(specSize)
            }
        }
        return result
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        var result: Int
        val specMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val specSize = View.MeasureSpec.getSize(heightMeasureSpec)
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            result = viewHeight
            if (specMode == View.MeasureSpec.AT_MOST) {
                result = result.coerceAtMost(specSize)
            }
        }
        return result
    }

    fun startAnimation() {
        // Cancels a pending hide, so the loop it would have stopped keeps drawing and the check
        // below starts no second loop beside it.
        hideRunnable?.let {
            removeCallbacks(it)
            hideRunnable = null
        }
        // Repeated calls while the loop is running start no second loop.
        if (running) return
        running = true
        // Draws frames in the background, one lap along the track every 1200 ms, until stopped
        doAsync {
        var start = System.currentTimeMillis()
        while (running) {
            val now = System.currentTimeMillis()
            // For example, 600 ms elapsed gives 0.5 before easing. At 1200 ms the value is clamped
            // to 1, which puts the dot at the end point (the same as the start), and the timer
            // restarts for the next lap.
            progress = (now - start) / 1200f
            if (progress >= 1f) {
                progress = 1f
                start = System.currentTimeMillis()
            }
            // Easing makes the dot speed up and then slow down within each lap.
            progress = interpolator.getInterpolation(progress)
            drawFrame()
        }
        }
    }

    private fun drawFrame() {
        val canvas = try {
            // A null canvas, such as when no surface exists, skips this frame, and the loop tries
            // again.
            holder?.lockCanvas() ?: return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // CLEAR mode resets every pixel to transparent; without it the dot would leave a trail.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawPath(trackPath, paint)
        pathMeasure.getPosTan(pathLength * progress, position, tangent)
        // Centres the bitmap on the point the track reached.
        val left = position[0] - dotBitmap.width / 2
        val top = position[1] - dotBitmap.height / 2
        canvas.drawBitmap(dotBitmap, left, top, paint)
        try {
            holder?.unlockCanvasAndPost(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Leaves the surface blank once the loop is stopped.
     */
    private fun clearCanvas() {
        val canvas = try {
            holder?.lockCanvas() ?: return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        try {
            holder?.unlockCanvasAndPost(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var hideRunnable: Runnable? = null

    /**
     * Does nothing if a hide is already pending or nothing is running. The runnable runs later on
     * the UI thread, and the loop ends at its next check of running.
     */
    fun scheduleHide() {
        if (hideRunnable != null) return
        if (!running) return
        hideRunnable = Runnable {
            running = false
            clearCanvas()
            hideRunnable = null
        }
        post(hideRunnable)
    }

    /**
     * isShown requires this view and all its ancestors to be visible.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        if (!isShown) return
        startAnimation()
    }


    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        scheduleHide()
    }

    /**
     * Written by the background loop and read by drawFrame on that same thread.
     */
    private var progress: Float = 0f

    private val viewWidth: Int

    private val viewHeight: Int

    private val trackPath: Path

    private val pathMeasure: PathMeasure

    private val pathLength: Float

    private val position: FloatArray

    private val tangent: FloatArray

    private val dotBitmap: Bitmap
    /**
     * Created on first use inside the animation loop.
     */
    private val interpolator by lazy { FastOutSlowInInterpolator() }
}
