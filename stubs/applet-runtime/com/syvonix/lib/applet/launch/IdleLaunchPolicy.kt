// Stand-in for the runtime's idle launch policy: on devices below Android O it defers the start to an idle main thread.
package com.syvonix.lib.applet.launch

import android.app.Activity

class IdleLaunchPolicy {
    fun shouldDefer(activity: Activity): Boolean = !activity.hasWindowFocus()
}
