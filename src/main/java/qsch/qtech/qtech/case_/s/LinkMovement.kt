/*
 * Link movement method that hands every touch to one LinkTouchHelper held in the companion, so all
 * instances share its pressed-span state.
 */
package qsch.qtech.qtech.case_.s

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class LinkMovement : LinkMovementMethod() {
	override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
		return touchHelper.onTouchEvent(widget, buffer, event)
	}
	
	companion object {
		private val touchHelper = LinkTouchHelper()
		private var sharedInstance: LinkMovement? = null
		val instance: LinkMovement
			get() {
				// Built on first read, then the same object is returned.
				if (sharedInstance == null) {
					sharedInstance = LinkMovement()
				}
				return sharedInstance as LinkMovement
			}
	}
}
