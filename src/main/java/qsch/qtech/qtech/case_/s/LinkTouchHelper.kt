/*
 * Tracks which LinkListener span a finger is on in a TextView, and drives that span's pressed look
 * and its click. ACTION_DOWN finds the span under the touch, marks it pressed and selects its
 * text. Moving off that span cancels the press, and ACTION_UP clicks the span only if it is still
 * pressed. The span is kept in pressedSpan between events.
 */
package qsch.qtech.qtech.case_.s

import android.text.Selection
import android.text.Spannable
import android.util.Log
import android.view.MotionEvent
import android.widget.TextView

class LinkTouchHelper {
	var pressedSpan: LinkListener? = null
	private fun getPressedSpan(textView: TextView, spannable: Spannable, event: MotionEvent): LinkListener? {
		var x = event.x.toInt()
		var y = event.y.toInt()
		// These steps turn view coordinates into layout coordinates. For example, x=50 with 16
		// left padding and no scroll gives 34.
		x -= textView.totalPaddingLeft
		y -= textView.totalPaddingTop
		x += textView.scrollX
		y += textView.scrollY
		val layout = textView.layout
		val line = layout.getLineForVertical(y)
		try {
			var off = layout.getOffsetForHorizontal(line, x.toFloat())
			// a touch beside the line's text hits no span
			if (x.toFloat() < layout.getLineLeft(line) || x.toFloat() > layout.getLineRight(line)) {
				off = -1
			}
			val clickSpans = spannable.getSpans(off, off, LinkListener::class.java)
			return if (clickSpans.isNotEmpty()) {
				// When spans overlap, only the first one returned is used.
				clickSpans[0]
			} else null
		} catch (e: IndexOutOfBoundsException) {
			Log.d(this.toString(), "getPressedSpan", e)
			return null
		}
	}
	
	fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
		val action = event.action
		if (action == MotionEvent.ACTION_DOWN) {
			pressedSpan = getPressedSpan(textView, spannable, event)
			if (pressedSpan != null) {
				pressedSpan!!.setPressed(true)
				// The span's whole text is selected while it is held.
				Selection.setSelection(spannable, spannable.getSpanStart(pressedSpan), spannable.getSpanEnd(pressedSpan))
			}
		} else if (action == MotionEvent.ACTION_MOVE) {
			val touchedSpan = getPressedSpan(textView, spannable, event)
			// Moving onto another span or onto empty space drops the press, and the new span is
			// not pressed.
			if (pressedSpan != null && touchedSpan != pressedSpan) {
				pressedSpan!!.setPressed(false)
				pressedSpan = null
				Selection.removeSelection(spannable)
			}
		} else {
			if (action == MotionEvent.ACTION_UP) {
				// The result is true only when a click was sent.
				val handled = pressedSpan != null
				if (pressedSpan != null) {
					pressedSpan!!.setPressed(false)
					pressedSpan!!.onClick(textView)
				}
				pressedSpan = null
				Selection.removeSelection(spannable)
				return handled
			} else {
				// Any other action, such as cancel, unpresses the span without clicking it.
				if (pressedSpan != null) {
					pressedSpan!!.setPressed(false)
				}
				Selection.removeSelection(spannable)
				return false
			}
		}
		return pressedSpan != null
	}
}
