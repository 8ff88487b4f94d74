/*
 * A ViewPager that takes over a gesture once the finger has moved past the paging slop along
 * either axis, not only horizontally. On every down it first asks its parents not to intercept.
 * onInterceptTouchEvent records where the finger went down and compares each later move against
 * that point.
 */
package com.dalsalor.yiyuan.custom.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.viewpager.widget.ViewPager

/**
 * 任意方向的滑动超过翻页阈值时拦截触摸事件
 */
class ExpandViewPager constructor(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * This is scaled for screen density. A move must exceed it in x or in y before the pager
     * intercepts.
     */
    private val touchSlop:Int = ViewConfiguration.get(context).scaledPagingTouchSlop
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if(ev.action == MotionEvent.ACTION_DOWN) {
            // 防止事件被父View拦截
            requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * lastTouch is only updated on down, so the distance checked is the total offset from the down
     * point. Returning true hands the rest of the gesture to this pager and takes it from the
     * child. Example: with a slop of 16px, a move of 20px vertically and 0px horizontally still
     * intercepts.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if(ev.action == MotionEvent.ACTION_DOWN) {
            lastTouchX = ev.x
            lastTouchY = ev.y
        }
        if(ev.action == MotionEvent.ACTION_MOVE) {
            val x = ev.x
            val y = ev.y
            // 判断移动距离是否超过翻页阈值
            if(Math.abs(x - lastTouchX) > touchSlop
                || Math.abs(y - lastTouchY) > touchSlop) {
                // 拦截事件
                return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
