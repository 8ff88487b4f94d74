/*
 * Home delegate that lets the user's rotation setting choose the orientation, except when the
 * applet runs as a float window.
 */
package app.applet.home.landscape

import android.content.pm.ActivityInfo
import app.applet.home.HomeDelegate
import com.syvonix.lib.applet.main.FinAppHomeActivity

class LandscapeHome(activity: FinAppHomeActivity) : HomeDelegate(activity) {
    override fun applyOrientation() {
        super.applyOrientation()
        if (!isFloatWindowMode())
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }
}
