/*
 * ViewPager that can stop paging altogether or refuse horizontal drags in one direction.
 * isSwipeAllowed stores the touch-down point and judges each move from it. dispatchTouchEvent,
 * onInterceptTouchEvent and onTouchEvent all consult it, handing the event to ViewPager only when
 * allowed and consuming it otherwise. dispatchTouchEvent also asks the optional root, and when the
 * flag is set the direct parent, not to intercept. An IllegalArgumentException thrown while
 * handling touches is caught, printed and answered with false.
 */
package com.dalsalor.yiyuan.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewParent
import androidx.viewpager.widget.ViewPager
import qsch.qtech.qtech.user.Logger2
import kotlin.math.abs

class CatchViewPage @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null ): ViewPager(context,attrs) {
    private var downX = 0f
    private var downY = 0f
    /**
     * Set through setRoot; on every dispatched event it is asked not to intercept touches.
     */
    private var root: ViewGroup? = null

    private var scrollable = true

    /**
     * 触摸事件回调
     */
    private var onTouchEventListener: ((MotionEvent) -> Boolean)? = null

    /**
     * 不允许滑动时是否请求父控件不拦截事件
     */
    var requestDisallowInterceptTouchEvent = false

    /**
     * 是否处理拖拽中
     */
    private var interceptPending = false

    var allowedSwipeDirection = SwipeDirection.all

    fun setScrollable(canScroll: Boolean) {
        this.scrollable = canScroll
    }

    fun setRoot(root: ViewGroup) {
        this.root = root
    }

    fun setOnTouchEventListen(onInterceptTouchEventListen: (MotionEvent) -> Boolean) {
        onTouchEventListener = onInterceptTouchEventListen
    }

    /**
     * 事件分发
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        //处理下上一级滑动事件
        root?.requestDisallowInterceptTouchEvent(true)
        Logger2.info("LzzJM", "CatchViewPage  dispatchTouchEvent  ... event:${event?.action ?: -1}")
        if (requestDisallowInterceptTouchEvent) {
            if (!isSwipeAllowed(event!!)) {
                // Only for a refused event, and only when requestDisallowInterceptTouchEvent is
                // true, the direct parent is also asked not to intercept.
                val parent: ViewParent = parent
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 拦截
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return try {
            // A locked pager never intercepts, so child views receive every touch.
            if (!scrollable) {
                false
            } else {
                if (event != null) {
                    Logger2.info("LzzJM", "CatchViewPage  onInterceptTouchEvent  ... event:${event.action}")
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        interceptPending = false
                    }
                    val isIntercepted = if (isSwipeAllowed(event)) {
                        super.onInterceptTouchEvent(event)
                    } else {
                        val intercept = true
                        // In right mode a refused move sets interceptPending, which the next check
                        // clears at once, handing the move to ViewPager's own intercept logic. In
                        // other modes a refused event is intercepted outright so onTouchEvent can
                        // swallow it.
                        if (allowedSwipeDirection == SwipeDirection.right && event.action == MotionEvent.ACTION_MOVE) {
                            //允许拖动
                            interceptPending = true
                        }
                        if (interceptPending) {
                            interceptPending = false
                            return super.onInterceptTouchEvent(event)
                        }
                        intercept
                    }
                    isIntercepted
                } else {
                    super.onInterceptTouchEvent(event)
                }
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return try {
            // A locked pager consumes every event without paging.
            if (!scrollable) {
                true
            } else {
                // The listener is only used in right mode: it gets refused moves and every
                // ACTION_UP, and its return value is ignored.
                if (event != null && allowedSwipeDirection === SwipeDirection.right) {
                    if (!isSwipeAllowed(event) && event.action == MotionEvent.ACTION_MOVE) {
                        //不允许拖动
                        onTouchEventListener?.let { it(event) }
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        onTouchEventListener?.invoke(event)
                    }
                }
                if (event != null) {
                    Logger2.info("LzzJM", "CatchViewPage  onTouchEvent  ... action:${event.action}")

                    if (isSwipeAllowed(event)) {
                        return super.onTouchEvent(event)
                    }
                }
                // Refused non-null events are consumed here; only a null event reaches the
                // ViewPager call below.
                if (event != null) return true

                super.onTouchEvent(event)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 根据当前滑动方向判断是否允许滑动
     */
    private fun isSwipeAllowed(event: MotionEvent): Boolean {
        Logger2.info("LzzJM", "CatchViewPage  isSwipeAllowed  ... event:${event.action}")
        // all always allows and none always refuses; any other mode is decided from the stored
        // down point.
        return if (allowedSwipeDirection === SwipeDirection.all) true else if (allowedSwipeDirection === SwipeDirection.none) false else {
            if (event.action == MotionEvent.ACTION_DOWN) {
                downX = event.x
                downY = event.y
                // ACTION_DOWN is always allowed and stores the origin for later moves.
                return true
            }
            if (event.action == MotionEvent.ACTION_MOVE) {
                try {
                    val diffX = event.x - downX
                    val diffY = event.y - downY
                    return when {
                        // Example in right mode with down at (100,100): a move to (130,105) has
                        // diffX 30 and diffY 5 and is refused, a move to (105,130) is mostly
                        // vertical and allowed, and a move to (70,105) is allowed.
                        abs(diffY) > abs(diffX) -> { // 允许上下滑动
                            true
                        }
                        diffX > 0 && allowedSwipeDirection === SwipeDirection.right -> { // 向右滑动
                            false
                        }
                        diffX < 0 && allowedSwipeDirection === SwipeDirection.left -> {
                            false
                        }
                        else -> true
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            // Actions other than down and move, such as up or cancel, are allowed.
            true
        }
    }
}
