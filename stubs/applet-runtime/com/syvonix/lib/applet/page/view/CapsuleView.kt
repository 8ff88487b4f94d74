// Stand-in for the runtime's capsule: the "more" and "close" buttons at the top right of an applet, in a light or
// dark style.
package com.syvonix.lib.applet.page.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class CapsuleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val moreButton = button("···")
    val closeButton = button("×")
    var buttonStyle: String = "light"
        private set

    init {
        orientation = HORIZONTAL
        val size = LayoutParams(dp(44), dp(32))
        addView(moreButton, LayoutParams(size))
        addView(closeButton, LayoutParams(size))
        setButtonStyle(buttonStyle)
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private fun button(word: String) = TextView(context).apply {
        text = word
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }

    /**
     * "dark": black buttons on a light pill (for a light page), else white ones on a dark see-through pill; either
     * reads on any page.
     */
    fun setButtonStyle(style: String) {
        buttonStyle = style
        val dark = style == "dark"
        val color = if (dark) Color.BLACK else Color.WHITE
        moreButton.setTextColor(color)
        closeButton.setTextColor(color)
        background = GradientDrawable().apply {
            cornerRadius = dp(16).toFloat()
            setColor(if (dark) Color.argb(230, 255, 255, 255) else Color.argb(102, 0, 0, 0))
            setStroke(dp(1), if (dark) Color.argb(51, 0, 0, 0) else Color.argb(51, 255, 255, 255))
        }
    }

    fun setOnMoreButtonClickListener(listener: View.OnClickListener?) = moreButton.setOnClickListener(listener)

    fun setOnCloseButtonClickListener(listener: View.OnClickListener?) = closeButton.setOnClickListener(listener)

    fun setButtonsVisible(more: Boolean, close: Boolean) {
        moreButton.visibility = if (more) View.VISIBLE else View.GONE
        closeButton.visibility = if (close) View.VISIBLE else View.GONE
    }

    fun hideButtons() { visibility = View.GONE }

    fun showButtons() { visibility = View.VISIBLE }
}
