/*
 * A LinearLayout that, on every dispatched touch event, asks the root registered through setRoot
 * to stop intercepting, then dispatches normally. On a down event it also logs the coordinates,
 * records the down x and notifies touchDownListener.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import qsch.qtech.qtech.user.Logger2
import kotlin.math.abs

class InterceptParentLayout @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null): LinearLayout(context, attributes) {

    private var downX = 0f
    private var rootView: ViewGroup? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Runs for every action before normal dispatch and does nothing until setRoot is called.
        rootView?.requestDisallowInterceptTouchEvent(true)
        when(ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                Logger2.log("TAG", "点击》：ev.y:${ev.y}" + "ev.x:${ev.x}")
                downX = ev.x
                // The listener runs before children receive the down event.
                touchDownListener?.onTouchDown()
            }
            MotionEvent.ACTION_MOVE -> {
                Logger2.log("TAG", "上下滑动》：ev.y:${ev.y}" + "ev.x:${ev.x}")
                val absX = abs(ev.x - downX)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setAllowIntercept(allow: Boolean) {
    }

    fun setRoot(root: ViewGroup) {
        this.rootView = root
    }

    interface OnTouchDownListener {
        fun onTouchDown()
    }

    var touchDownListener: OnTouchDownListener? = null
}
