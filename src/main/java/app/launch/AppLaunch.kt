/*
 * When try__2 runs, this records launch events, flags the for__2 result as launched and calls
 * goto__3. It then picks one stch() call by isOfflineWeb and sqch().tch().
 */
package app.launch

import com.syvonix.lib.applet.main.FinAppHomeActivity

class AppLaunch(
    activity: FinAppHomeActivity
) : AppLaunchBase(activity) {

    fun launchApplet() {
        trackLaunch()

        // A null for__2 result skips the flag without error.
        for__2()?.run { isLaunched = true }

        ste().goto__3()

        if (qsch().isOfflineWeb) {
            stch().track("hot_start", "")
        } else {
            if (sqch().tch()) {
                stch().a(true)
            } else {
                stch().c()
            }
        }
    }

    override fun try__2() {
        super.try__2()
        launchApplet()
    }
}
