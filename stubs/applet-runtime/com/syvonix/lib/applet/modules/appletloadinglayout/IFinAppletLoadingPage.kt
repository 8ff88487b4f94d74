// Stand-in for the runtime's loading page: while an applet loads, its loading layout (the moving-dot indicator and the
// applet's name) shows; when loading fails, the failure layout with the message. It leaves the window once loaded.
package com.syvonix.lib.applet.modules.appletloadinglayout

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

interface IFinAppletLoadingPage {
    val loadingLayout: View
    val failureLayout: View
    fun addOnAttachStateChangeListener(listener: View.OnAttachStateChangeListener)
    fun removeOnAttachStateChangeListener(listener: View.OnAttachStateChangeListener)
}

class FinAppletLoadingPage(context: Context) : FrameLayout(context), IFinAppletLoadingPage {

    val titleView = TextView(context)
    val failureMessageView = TextView(context)

    override val loadingLayout: View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(FinAppletLoadingSurfaceView(context))
        addView(titleView)
    }

    override val failureLayout: View = LinearLayout(context).apply {
        gravity = Gravity.CENTER
        visibility = View.GONE
        addView(failureMessageView)
    }

    init {
        addView(loadingLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(failureLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun showLoading(title: String?) {
        titleView.text = title
        loadingLayout.visibility = View.VISIBLE
        failureLayout.visibility = View.GONE
    }

    fun showFailure(message: String?) {
        failureMessageView.text = message
        loadingLayout.visibility = View.GONE
        failureLayout.visibility = View.VISIBLE
    }
}
