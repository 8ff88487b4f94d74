// Stand-in for the runtime's capsule: the "more" and "close" buttons at the top right of an applet, in a light or
// dark style.
package com.syvonix.lib.applet.page.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class CapsuleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val moreButton = TextView(context).apply { text = "···" }
    val closeButton = TextView(context).apply { text = "×" }
    var buttonStyle: String = "light"
        private set

    init {
        orientation = HORIZONTAL
        addView(moreButton)
        addView(closeButton)
        setButtonStyle(buttonStyle)
    }

    /** "dark": black buttons (for a light page), else white ones. */
    fun setButtonStyle(style: String) {
        buttonStyle = style
        val color = if (style == "dark") Color.BLACK else Color.WHITE
        moreButton.setTextColor(color)
        closeButton.setTextColor(color)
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
