/*
 * Keeps the parent from taking over touches while the user drags this list sideways, and lets the
 * parent intercept once a drag is clearly vertical. On touch down it claims the gesture. On each
 * move it compares the distance from the down point along each axis. Lifting the finger or
 * cancelling releases the claim.
 */
package com.dalsalor.yiyuan.custom.gameinfo

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import qsch.qtech.qtech.user.DensityUtils

//横向滑动冲突解决
class HorizontalScrollRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    private var lastTouchX = 0
    private var lastTouchY = 0
    /**
     * Threshold in pixels, converted from 10dp, that the vertical lead must exceed before the
     * parent may intercept.
     */
    private val touchSlop = DensityUtils.dp2px(context, 10)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchX = it.x.toInt()
                    lastTouchY = it.y.toInt()
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                MotionEvent.ACTION_MOVE -> {
                    val x = it.x.toInt()
                    val y = it.y.toInt()
                    val deltaX = Math.abs(x - lastTouchX)
                    val deltaY = Math.abs(y - lastTouchY)
                    // Both deltas are measured from the down point, because lastTouchX/Y are only
                    // set on ACTION_DOWN. For example, deltaX 5 and deltaY 40 with touchSlop 30
                    // give a lead of 35 > 30, so the parent may intercept.
                    if (deltaX < deltaY && Math.abs(deltaY - deltaX) > touchSlop) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                    // A second finger touching or lifting keeps the current interception state.
                }
                else -> {
                    // Reached for UP, CANCEL and any other action, so each gesture ends with the
                    // parent free to intercept again.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // The event always continues to RecyclerView's own handling, whatever was decided above.
        return super.dispatchTouchEvent(ev)
    }
}
