/*
 * Clickable text span that passes taps to an optional listener and draws the linked text with a
 * transparent background and no underline.
 */
package qsch.qtech.qtech.case_.s

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat

/**
 * desc : 点击事件
 */
class ClickSpan(private val context: Context, private val listener: OnClickListener?) : ClickableSpan() {
	override fun onClick(widget: View) {
		// A null listener turns the tap into a no-op.
		listener?.onClick(widget)
	}
	
	override fun updateDrawState(ds: TextPaint) {
		ds.bgColor = ContextCompat.getColor(context, android.R.color.transparent)
		ds.isUnderlineText = false
	}

	interface OnClickListener {
		fun onClick(widget: View?)
	}
}
