/*
 * A frame layout that calls an optional listener after its children are drawn, passing the same
 * canvas so the listener can paint over them.
 */
package com.syvonix.lib.applet.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

open class OnDrawListenLayout : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var onDrawListener: OnDrawListener? = null

    override fun dispatchDraw(canvas: Canvas) {
        // Called first so the listener's drawing lands on top of the children.
        super.dispatchDraw(canvas)
        onDrawListener?.onDraw(canvas)
    }

    interface OnDrawListener {
        fun onDraw(canvas: Canvas)
    }
}
