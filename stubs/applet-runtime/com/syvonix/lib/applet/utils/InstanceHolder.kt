// Stand-in for the runtime's per-Activity instance holder: one instance for each Activity, made on first use.
package com.syvonix.lib.applet.utils

import android.app.Activity
import java.util.WeakHashMap

class InstanceHolder<T : Any> {
    private val instances = WeakHashMap<Activity, T>()

    @Synchronized
    fun getInstance(activity: Activity, create: () -> T): T = instances.getOrPut(activity, create)
}
