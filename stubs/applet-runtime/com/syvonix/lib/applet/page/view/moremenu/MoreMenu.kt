// Stand-in for the runtime's more menu: a panel over the page with the applet's title and subtitle (from its
// listener), shown and hidden, told of the screen's orientation.
package com.syvonix.lib.applet.page.view.moremenu

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

class MoreMenu private constructor(activity: Activity) : FrameLayout(activity) {

    interface MoreMenuListener {
        fun getMenuTitle(): String
        fun getMenuSubtitle(): String
        fun getMenuType(): Int
        fun onVisibilityChanged(show: Boolean)
    }

    val titleView = TextView(activity)
    val subtitleView = TextView(activity)
    private val panel = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        addView(titleView)
        addView(subtitleView)
    }
    private var listener: MoreMenuListener? = null
    var menuOrientation: Int = Configuration.ORIENTATION_PORTRAIT
        private set

    init {
        visibility = View.GONE
        setBackgroundColor(0x66000000)
        addView(panel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        setOnClickListener { hide() }
    }

    fun setMoreMenuListener(listener: MoreMenuListener?) { this.listener = listener }

    fun show() {
        titleView.text = listener?.getMenuTitle()
        subtitleView.text = listener?.getMenuSubtitle()
        visibility = View.VISIBLE
        listener?.onVisibilityChanged(true)
    }

    fun hide() {
        visibility = View.GONE
        listener?.onVisibilityChanged(false)
    }

    /** Landscape: the panel sits at the right edge; portrait: at the bottom. */
    fun updateOrientation(orientation: Int) {
        menuOrientation = orientation
        (panel.layoutParams as LayoutParams).gravity = if (orientation == Configuration.ORIENTATION_LANDSCAPE) Gravity.END else Gravity.BOTTOM
        panel.requestLayout()
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity): MoreMenu = MoreMenu(activity)
    }
}
