/*
 * Home delegate that locks the screen to portrait, except when the applet runs as a float window.
 */
package app.applet.home.portrait

import android.content.pm.ActivityInfo
import app.applet.home.HomeDelegate
import com.syvonix.lib.applet.main.FinAppHomeActivity

class PortraitHome(activity: FinAppHomeActivity) : HomeDelegate(activity) {
    override fun applyOrientation() {
        super.applyOrientation()
        if (!isFloatWindowMode())
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
