/*
 * Base clickable span that paints an app-colour background while pressed and clicks only when the
 * view is still attached to a window. Subclasses supply onSpanClick.
 */
package qsch.qtech.qtech.case_.s

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.norteria.webgame.R

abstract class PressableLinkSpan : ClickableSpan(), LinkListener {
    private var pressed: Boolean = false
	/**
	 * This must be set before the span is drawn, or updateDrawState throws.
	 */
	lateinit var  context: Context
	
	abstract fun onSpanClick(view: View?)
	
	override fun onClick(view: View) {
		if (ViewCompat.isAttachedToWindow(view)) {
			onSpanClick(view)
		}
	}
	
	override fun setPressed(isPressed: Boolean) {
		// This only stores the flag, and the new background shows on the next redraw.
		pressed = isPressed
	}
	override fun updateDrawState(ds: TextPaint) {
		if (pressed) {
			ds.bgColor = ContextCompat.getColor(context, R.color.appColor)
		} else {
			ds.bgColor = ContextCompat.getColor(context, android.R.color.transparent)
		}
		ds.isUnderlineText = false
	}
}
