package com.syvonix.lib.applet.page.picker

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.syvonix.lib.applet.widget.OrientationListenLayout

/**
 * A picker sheet at the bottom of the screen: full width in portrait, as wide as the screen is
 * high in landscape. Subclasses give the layout and set up its views in initView.
 */
abstract class PickerBaseDialog(context: Context) : Dialog(context),
    OrientationListenLayout.OnOrientationChangedListener {

    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        setCanceledOnTouchOutside(true)
        initView()
        applyOrientation(context.resources.configuration.orientation)
    }

    override fun onOrientationChanged(orientation: Int) {
        applyOrientation(orientation)
    }

    private fun applyOrientation(orientation: Int) {
        val window = window ?: return
        val metrics = context.resources.displayMetrics
        val width = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            minOf(metrics.widthPixels, metrics.heightPixels)
        } else {
            WindowManager.LayoutParams.MATCH_PARENT
        }
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
