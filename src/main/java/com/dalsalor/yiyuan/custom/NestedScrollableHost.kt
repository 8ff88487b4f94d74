/*
 * A FrameLayout that wraps a single scrollable child placed inside a ViewPager2 and decides,
 * gesture by gesture, whether ancestors may intercept touches. Before the first draw it looks up
 * the nearest ViewPager2 ancestor once and caches it. On each intercepted event it blocks
 * ancestors on a down, then, once movement passes the touch slop, lets them intercept unless the
 * drag runs along the pager's axis in a direction the child can still scroll. The host never
 * intercepts by itself; it only toggles requestDisallowInterceptTouchEvent, which travels up the
 * parent chain.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f
    /**
     * Walks up the parent chain and yields null if no ancestor is a ViewPager2; it is recomputed
     * on every access.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    init {
        initialize(context)
    }

    private fun handleInterceptTouchEvent(event: MotionEvent) {
        // Nothing is done until the pre-draw listener has found a pager.
        val viewPager = this.viewPager ?: return

        val orientation = viewPager.orientation

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            initialX = event.x
            initialY = event.y
            // Blocking parents on a down keeps the pager from taking the gesture before its
            // direction is known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            val currentX = event.x
            val currentY = event.y
            val dx = currentX - initialX
            val dy = currentY - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // movement along the pager's own axis is halved before comparing
            val scaledDx = abs(dx) * if (isVpHorizontal) .5f else 1f
            val scaledDy = abs(dy) * if (isVpHorizontal) 1f else .5f

            // Example with a horizontal pager, a slop of 16, dx 30 and dy 20: scaledDx is 15 and
            // scaledDy is 20, so the slop is passed, the drag counts as perpendicular and parents
            // may intercept.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(orientation,
                            if (isVpHorizontal) dx
                            else dy
                        )) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The sign is flipped because a finger moving right (positive delta) scrolls content
        // toward the start; toInt truncates, so a delta under 1 gives 0.
        val direction = -delta.toInt()
        // Only the first child is checked.
        val child = getChildAt(0)
        return when (orientation) {
            // 0 and 1 match ViewPager2's horizontal and vertical orientations; any other value
            // throws.
            0 -> child.canScrollHorizontally(direction)
            1 -> child.canScrollVertically(direction)
            else -> throw IllegalArgumentException()
        }
    }

    private fun initialize(context: Context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // look up the enclosing ViewPager2 once, before the first draw
        viewTreeObserver.addOnPreDrawListener(object :ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw(): Boolean {
                // The listener removes itself on its first call, so the lookup happens once;
                // returning false cancels that one draw pass.
                viewPager = parentViewPager
                viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
        })
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        // The default FrameLayout result is returned, so this view does not claim the gesture
        // itself.
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * This initializer runs after the init block, which does no harm because init only registers
     * the listener that assigns the field later.
     */
    private var viewPager: ViewPager2? = null
}
