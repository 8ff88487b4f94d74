/*
 * Records where a touch starts and asks ancestors to stop intercepting once a move turns more
 * vertical than horizontal. Its own interception is left to ConstraintLayout.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class CatHorScrollConstraintLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defAttrStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defAttrStyle) {
    private var downX: Float = 0F
    private var downY: Float = 0F

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                var moveX = Math.abs(ev.x - downX)
                var moveY = Math.abs(ev.y - downY)
                // Compares absolute distances from the down point; a tie counts as horizontal and
                // leaves ancestors free to intercept.
                if (moveY > moveX) {
                    this@CatHorScrollConstraintLayout.requestDisallowInterceptTouchEvent(true)
                }

            }
        }
        return super.onInterceptTouchEvent(ev)

    }

}
