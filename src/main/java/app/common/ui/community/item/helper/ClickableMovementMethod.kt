/*
 * Lets a scrolling TextView react to taps on ClickableSpan text. The touch point is mapped to a
 * character offset, and a span at that offset takes the press and fires when the finger lifts.
 * getInstance creates one shared instance on first use and returns it after that.
 */
package app.common.ui.community.item.helper

import android.text.Layout
import android.text.Spannable
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * 类注释：可响应的Textview @超链接点击
 */
class ClickableMovementMethod : ScrollingMovementMethod() {

    companion object {
        private var instance: ClickableMovementMethod? = null

        fun getInstance(): ClickableMovementMethod? {
            if (instance == null) {
                instance = ClickableMovementMethod()
            }
            return instance
        }
    }

    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent
    ): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Converts view coordinates into layout coordinates. Padding is subtracted and scroll
            // is added, so a tap on scrolled text maps to the right line and character.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            val link = buffer.getSpans(off, off, ClickableSpan::class.java)

            // The press is kept on DOWN as well, so the UP that follows also reaches this code.
            // Only UP calls onClick, and only on the first span found.
            if (link.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget)
                }
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
