/*
 * Tells whether the activity's navigation bar background view is present and shown.
 */
package qsch.qtech.qtech.case_.v

import android.app.Activity
import android.view.View

class NavBarUtils {
    companion object {
        fun isNavigationBarVisible(activity: Activity): Boolean {
            val navBarView = activity.findViewById<View>(android.R.id.navigationBarBackground)
            // If the window has no such view, the bar counts as not visible.
            if (navBarView == null) {
                return false
            }
            val visibility = navBarView.visibility
            return visibility != View.GONE && visibility != View.INVISIBLE
        }
    }
}
