/*
 * A ViewPager whose paging can be switched off through scrollable: while it is false, the pager
 * never intercepts its children's touches and consumes its own touch events without turning pages.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class InterceptViewPage @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null) : ViewPager(context, attributes) {
    var scrollable = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!scrollable) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!scrollable) {
            // Returning true consumes the event without paging, so it is not passed on to the
            // parent.
            return true
        }
        return super.onTouchEvent(event)
    }
}
