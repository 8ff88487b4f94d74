/*
 * Advances smooth scrolling from its private Scroller: on each computeScroll pass while the
 * scroller is still running, it jumps to the current position and invalidates to request another
 * pass.
 */
package com.dalsalor.yiyuan.main.chat.model.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Scroller

class NimScrollRoot @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0
): LinearLayout(context, attributeSet, defaultStyle) {
    private val scroller = Scroller(context)

    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            invalidate()
        }
    }
}
