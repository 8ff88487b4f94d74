// Stand-in for the runtime's bridge checks: an Activity a task reaches must be there; a status code among a list.
package miniapp.runtime.core.bridge.util.common

import android.app.Activity

object ActivityUtils {
    @JvmStatic
    fun checkActivity(activity: Activity?) {
        checkNotNull(activity) { "activity is gone" }
    }

    @JvmStatic
    fun isCodeIn(code: Int, codes: Array<Int>): Boolean = code in codes
}
