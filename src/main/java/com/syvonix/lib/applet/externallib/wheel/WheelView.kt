package com.syvonix.lib.applet.externallib.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import miniapp.sdk.base.core.widget.wheel.formatter.ItemTextFormatter
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A vertical wheel of text items. The item that rests in the middle, between the dividers, is the
 * selected one. Sizes are given in sp (text) and dp (divider height, line spacing).
 */
open class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Told when a new item comes to rest in the middle.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(wheelView: WheelView, position: Int)
    }

    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val scroller = Scroller(context)
    private var velocityTracker: VelocityTracker? = null
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    private val density = resources.displayMetrics.density
    private val scaledDensity = resources.displayMetrics.scaledDensity

    private var data: List<Any?> = emptyList()
    private var textFormatter: ItemTextFormatter? = null
    private var selectedTextColor = Color.BLACK
    private var normalTextColor = Color.GRAY
    private var dividerColor = Color.LTGRAY

    /** Scroll distance in pixels from the first item; position * itemHeight when at rest. */
    private var scrollOffset = 0
    private var lastTouchY = 0f
    private var dragging = false
    private var notifiedPosition = -1

    var onItemSelectedListener: OnItemSelectedListener? = null

    /** Shrinks the text of an item that is wider than the wheel so that it fits. */
    var isAutoFitTextSize = false
        set(value) {
            field = value
            invalidate()
        }

    /** Text size in sp. */
    var textSize = 16f
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /** Draws the items as on a turning cylinder instead of a flat list. */
    var isCurved = false
        set(value) {
            field = value
            invalidate()
        }

    /** How many items show at once; kept odd so that one sits in the middle. */
    var visibleItems = 5
        set(value) {
            field = value.coerceAtLeast(1).let { if (it % 2 == 0) it + 1 else it }
            requestLayout()
            invalidate()
        }

    var showDivider = false
        set(value) {
            field = value
            invalidate()
        }

    /** Divider thickness in dp. */
    var dividerHeight = 1f
        set(value) {
            field = value
            invalidate()
        }

    /** Space between two items in dp. */
    var lineSpacing = 8f
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    private val textSizePx: Float get() = textSize * scaledDensity

    private val itemHeight: Int
        get() {
            paint.textSize = textSizePx
            val metrics = paint.fontMetrics
            return ((metrics.descent - metrics.ascent) + lineSpacing * density).roundToInt().coerceAtLeast(1)
        }

    private val maxOffset: Int get() = ((data.size - 1).coerceAtLeast(0)) * itemHeight

    fun setData(data: List<*>) {
        this.data = ArrayList(data)
        scroller.forceFinished(true)
        scrollOffset = 0
        notifiedPosition = -1
        requestLayout()
        invalidate()
        notifySelected()
    }

    fun getData(): List<Any?> = data

    fun setTextFormatter(formatter: ItemTextFormatter?) {
        textFormatter = formatter
        requestLayout()
        invalidate()
    }

    fun setSelectedTextColorRes(@ColorRes colorRes: Int) {
        selectedTextColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setNormalTextColorRes(@ColorRes colorRes: Int) {
        normalTextColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setDividerColorRes(@ColorRes colorRes: Int) {
        dividerColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    /**
     * @return the position in the middle (where a running scroll will stop), or -1 when there is no data
     */
    fun getSelectedPosition(): Int {
        if (data.isEmpty()) return -1
        val offset = if (scroller.isFinished) scrollOffset else scroller.finalY
        return ((offset + itemHeight / 2) / itemHeight).coerceIn(0, data.size - 1)
    }

    fun getSelectedItem(): Any? = data.getOrNull(getSelectedPosition())

    /**
     * Brings the item at position to the middle; out-of-range positions are clamped.
     */
    fun setSelectedPosition(position: Int, isSmoothScroll: Boolean = false, smoothDuration: Int = DEFAULT_SCROLL_DURATION) {
        if (data.isEmpty()) return
        val target = position.coerceIn(0, data.size - 1) * itemHeight
        scroller.forceFinished(true)
        if (isSmoothScroll) {
            scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, smoothDuration)
        } else {
            scrollOffset = target
            notifySelected()
        }
        invalidate()
    }

    fun getItemText(position: Int): String {
        val item = data.getOrNull(position)
        return textFormatter?.format(item) ?: item?.toString() ?: ""
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        paint.textSize = textSizePx
        var textWidth = 0f
        for (i in data.indices) {
            textWidth = maxOf(textWidth, paint.measureText(getItemText(i)))
        }
        val wantedWidth = textWidth.toInt() + paddingLeft + paddingRight
        val wantedHeight = itemHeight * visibleItems + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(wantedWidth, widthMeasureSpec),
            resolveSize(wantedHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemHeight = itemHeight
        val centerY = (paddingTop + height - paddingBottom) / 2f
        val centerX = (paddingLeft + width - paddingRight) / 2f
        val availableWidth = (width - paddingLeft - paddingRight).toFloat()
        // Half the visible height; on a curved wheel it is the quarter turn of the cylinder.
        val halfHeight = itemHeight * visibleItems / 2f
        val radius = halfHeight / (Math.PI / 2).toFloat()
        val middle = scrollOffset / itemHeight
        val range = visibleItems / 2 + 2
        for (position in (middle - range)..(middle + range)) {
            if (position < 0 || position >= data.size) continue
            val distance = position * itemHeight - scrollOffset.toFloat()
            var itemCenterY = centerY + distance
            var scale = 1f
            if (isCurved) {
                val angle = distance / radius
                if (abs(angle) >= Math.PI / 2) continue
                itemCenterY = centerY + radius * sin(angle)
                scale = cos(angle)
            } else if (abs(distance) > halfHeight + itemHeight) {
                continue
            }
            val text = getItemText(position)
            paint.textSize = textSizePx
            if (isAutoFitTextSize && availableWidth > 0) {
                val measured = paint.measureText(text)
                if (measured > availableWidth) {
                    paint.textSize = textSizePx * availableWidth / measured
                }
            }
            paint.color = if (abs(distance) < itemHeight / 2f) selectedTextColor else normalTextColor
            if (isCurved) {
                paint.alpha = (255 * scale).toInt().coerceIn(0, 255)
            }
            val metrics = paint.fontMetrics
            val baseline = -(metrics.ascent + metrics.descent) / 2f
            canvas.save()
            canvas.scale(1f, scale, centerX, itemCenterY)
            canvas.drawText(text, centerX, itemCenterY + baseline, paint)
            canvas.restore()
        }
        if (showDivider) {
            dividerPaint.color = dividerColor
            val thickness = (dividerHeight * density).coerceAtLeast(1f)
            val top = centerY - itemHeight / 2f
            val bottom = centerY + itemHeight / 2f
            canvas.drawRect(paddingLeft.toFloat(), top - thickness / 2, (width - paddingRight).toFloat(), top + thickness / 2, dividerPaint)
            canvas.drawRect(paddingLeft.toFloat(), bottom - thickness / 2, (width - paddingRight).toFloat(), bottom + thickness / 2, dividerPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || data.isEmpty()) return super.onTouchEvent(event)
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                scroller.forceFinished(true)
                lastTouchY = event.y
                dragging = true
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - lastTouchY
                lastTouchY = event.y
                scrollOffset = (scrollOffset - dy.toInt()).coerceIn(-itemHeight, maxOffset + itemHeight)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                tracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                val velocity = tracker.yVelocity.toInt()
                if (event.actionMasked == MotionEvent.ACTION_UP && abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, maxOffset)
                    // End the fling on an item boundary.
                    val end = (scroller.finalY.toFloat() / itemHeight).roundToInt().coerceIn(0, data.size - 1) * itemHeight
                    scroller.finalY = end
                } else {
                    settle()
                }
                tracker.recycle()
                velocityTracker = null
                invalidate()
            }
        }
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.currY
            invalidate()
        } else if (!dragging) {
            if (scrollOffset % itemHeight != 0 || scrollOffset < 0 || scrollOffset > maxOffset) {
                settle()
                invalidate()
            } else {
                notifySelected()
            }
        }
    }

    /** Scrolls to the nearest item. */
    private fun settle() {
        if (data.isEmpty()) return
        val target = getSelectedPosition() * itemHeight
        if (target != scrollOffset) {
            scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, DEFAULT_SCROLL_DURATION)
        } else {
            notifySelected()
        }
    }

    private fun notifySelected() {
        val position = getSelectedPosition()
        if (position != notifiedPosition) {
            notifiedPosition = position
            if (position >= 0) {
                onItemSelectedListener?.onItemSelected(this, position)
            }
        }
    }

    companion object {
        const val DEFAULT_SCROLL_DURATION = 250
    }
}
