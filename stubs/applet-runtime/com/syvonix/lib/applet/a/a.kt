// Stand-in for the runtime's Activity helper (a.a, one per Activity: a.ech.sq(activity)): sq is told of the Activity's
// configuration changes, which the helper hands to what registered.
package com.syvonix.lib.applet.a

import android.content.res.Configuration
import androidx.fragment.app.FragmentActivity
import java.util.WeakHashMap

class a private constructor(val activity: FragmentActivity) {

    interface sq {
        fun onConfigurationChanged(newConfig: Configuration)
    }

    private val listeners = linkedSetOf<sq>()

    fun register(listener: sq) { listeners.add(listener) }

    fun dispatchConfigurationChanged(newConfig: Configuration) = listeners.toList().forEach { it.onConfigurationChanged(newConfig) }

    companion object ech {
        private val helpers = WeakHashMap<FragmentActivity, a>()

        @JvmStatic
        fun sq(activity: FragmentActivity): a = synchronized(helpers) { helpers.getOrPut(activity) { a(activity) } }
    }
}
