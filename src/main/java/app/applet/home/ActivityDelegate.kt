/*
 * Wraps an Activity so behaviour can live outside it. onConfigurationChanged compares each
 * incoming configuration with the saved orientation and UI mode, and calls the matching hook only
 * when a value differs. Subclasses override the empty hooks, and isFloatWindowMode reports the
 * applet's float window setting.
 */
package app.applet.home

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.a.a
import com.syvonix.lib.applet.main.FinAppBaseActivity

open class ActivityDelegate(val activity: Activity) : a.sq {

    /**
     * The cast throws ClassCastException at construction unless the activity is a
     * FragmentActivity.
     */
    val helper = a.ech.sq(activity as FragmentActivity)
    var savedOrientation: Int = activity.resources.configuration.orientation
        private set
    var savedUiMode = activity.resources.configuration.uiMode
        private set

    fun getWindowDecorView(): View = activity.window.decorView

    override fun onConfigurationChanged(newConfig: Configuration) {
        val newOrientation = newConfig.orientation
        if (newOrientation != savedOrientation) {
            // The hook runs before the saved value is updated, so savedOrientation still holds the
            // old value inside it.
            onOrientationChanged(newOrientation, savedOrientation)
            savedOrientation = newOrientation
        }
        val newUiMode = newConfig.uiMode
        if (newUiMode != savedUiMode) {
            onUiModeChanged(newUiMode, savedUiMode)
            savedUiMode = newUiMode
        }
    }

    //subclass should override these functions
    open fun onCreate(savedInstanceState: Bundle?) = Unit

    open fun onDestroy() = Unit

    open fun onOrientationChanged(newOrientation: Int, oldOrientation: Int) = Unit

    open fun onUiModeChanged(newUiMode: Int, oldUiMode: Int) = Unit

    open fun onLoadApplet() = Unit

    fun isFloatWindowMode(): Boolean {
        return if (activity is FinAppBaseActivity) {
            val appletContext = activity.appContext
            // A null anywhere in this chain, or an activity that is not a FinAppBaseActivity,
            // yields false.
            val showRightTop = appletContext.finAppConfig.uiConfig?.floatWindowConfig?.floatMode
            showRightTop == true
        } else false
    }
}
