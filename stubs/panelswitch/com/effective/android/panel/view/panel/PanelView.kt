// Stand-in for PanelSwitchHelper 1.3.x: a panel shown in place of the keyboard; app:panel_layout is its content, app:panel_trigger the view that opens it.
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes

interface IPanelView {
    @IdRes
    fun getBindingTriggerViewId(): Int
}

open class PanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IPanelView {

    private var triggerViewId: Int = View.NO_ID

    init {
        val ns = "http://schemas.android.com/apk/res-auto"
        val layoutId = attrs?.getAttributeResourceValue(ns, "panel_layout", View.NO_ID) ?: View.NO_ID
        triggerViewId = attrs?.getAttributeResourceValue(ns, "panel_trigger", View.NO_ID) ?: View.NO_ID
        if (layoutId != View.NO_ID) {
            LayoutInflater.from(context).inflate(layoutId, this, true)
        }
        visibility = View.GONE
    }

    override fun getBindingTriggerViewId(): Int = triggerViewId
}
