/*
 * Wraps its children in a FrameLayout that, after setInterceptTouch(true), takes over short taps.
 * It stores the down point, and when the finger lifts within 20dp of it, it takes the gesture so
 * the children never complete a click.
 */
package com.dalsalor.yiyuan.main.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import qsch.qtech.qtech.user.DensityUtils

class InterceptChildClickLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var interceptEnabled: Boolean = false

    fun setInterceptTouch(intercept: Boolean) {
        interceptEnabled = intercept
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!interceptEnabled) return super.onInterceptTouchEvent(ev)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Movement beyond the slop on either axis counts as a drag and goes to the default
                // handling. For example, 30dp sideways passes through, while 10dp on each axis is
                // intercepted.
                if (kotlin.math.abs(ev.x - downX) > touchSlop || kotlin.math.abs(ev.y - downY) > touchSlop) {
                    return super.onInterceptTouchEvent(ev)
                } else {
                    // within the threshold -> intercept
                    return true
                }
            }
            else -> {}
        }
        return super.onInterceptTouchEvent(ev)
    }

    private var downX = 0f
    private var downY = 0f

    /**
     * The 20dp threshold is converted once to pixels, so it scales with screen density.
     */
    private val touchSlop = DensityUtils.dp2px(context, 20).toFloat()
}
