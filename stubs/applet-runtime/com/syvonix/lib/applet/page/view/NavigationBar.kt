// Stand-in for the runtime's navigation bar: a back button, the page title, and room kept on the right for the
// capsule when it adapts to it.
package com.syvonix.lib.applet.page.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class NavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val leftButton = TextView(context).apply { text = "<" }
    val titleView = TextView(context).apply { gravity = Gravity.CENTER }
    private var adaptToCapsule = false

    var title: String
        get() = titleView.text.toString()
        set(value) { titleView.text = value }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(leftButton)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setAdaptToCapsule(adapt: Boolean) { adaptToCapsule = adapt }

    fun setLeftButtonVisible(visible: Boolean) { leftButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE }

    fun setTitleTextColor(color: Int) = titleView.setTextColor(color)

    fun setOnLeftButtonClickListener(listener: View.OnClickListener?) = leftButton.setOnClickListener(listener)

    /** Keeps the capsule's width free on the right (when adapting to it); the offset view, if any, is skipped. */
    fun layoutWithCapsule(capsule: View, offsetView: View?) {
        if (!adaptToCapsule) return
        capsule.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        setPadding(paddingLeft, paddingTop, capsule.measuredWidth, paddingBottom)
    }
}
