/*
 * A frame layout that remembers its last orientation and informs an optional listener only when a
 * configuration change actually alters it, ignoring changes that keep the same orientation.
 */
package com.syvonix.lib.applet.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout

open class OrientationListenLayout : FrameLayout {

    constructor(context: Context) : super(context) {
        // Property initializers run before this body, so the portrait default is replaced by the
        // context's current orientation.
        orientation = context.resources.configuration.orientation
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = context.resources.configuration.orientation
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = context.resources.configuration.orientation
    }

    private var onOrientationChangedListener: OnOrientationChangedListener? = null

    fun setOnOrientationChangedListener(listener: OnOrientationChangedListener?) {
        onOrientationChangedListener = listener
    }

    private var orientation: Int = Configuration.ORIENTATION_PORTRAIT

    override fun onConfigurationChanged(newConfig: Configuration) {
        (if (orientation != newConfig.orientation) newConfig.orientation else null)?.let {
            orientation = it
            onOrientationChangedListener?.onOrientationChanged(it)
        }
    }

    interface OnOrientationChangedListener {
        fun onOrientationChanged(orientation: Int)
    }
}
