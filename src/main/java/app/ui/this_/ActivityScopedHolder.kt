/*
 * Keeps one value per Activity in a WeakHashMap and builds it with the caller's factory on first
 * request. The holder registers itself for application-wide lifecycle callbacks on the first
 * lookup. It unregisters when a destroy leaves the map empty, so a later lookup registers it
 * again.
 */
package app.ui.this_

import android.app.Activity
import java.util.WeakHashMap

/**
 * 每个Activity有一个实例
 */
open class ActivityScopedHolder<T> : SimpleActivityLifecycleCallbacks() {
    /**
     * Weak keys let an entry disappear if its Activity is garbage collected before a destroy
     * callback arrives.
     */
    private val activityValues = WeakHashMap<Activity, T>()
    private var registered = false

    /**
     * Runs for every Activity in the application, not only those holding a value. Removing a key
     * that is not present does nothing, but an empty map still triggers unregistering.
     */
    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        activityValues.remove(activity)
        if (activityValues.isEmpty()) {
            activity.application.unregisterActivityLifecycleCallbacks(this)
            registered = false
        }
    }

    open fun obtainOrCreate(activity: Activity, create: (Activity) -> T): T {
        if (activity.isDestroyed) {
            throw IllegalStateException("Do not use obtainOrCreate after the activity is destroyed, or check if activity is destroyed before use")
        } else {
            return obtainOrNull(activity, create) ?: throw NullPointerException()
        }
    }

    fun obtainOrNull(activity: Activity, create: (Activity) -> T): T? {
        return if (activity.isDestroyed) {
            null
        } else {
            if (!registered) {
                activity.application.registerActivityLifecycleCallbacks(this)
                registered = true
            }

            // create runs only on a miss, and its result is stored before it is returned.
            activityValues[activity] ?: create(activity).also { activityValues[activity] = it }
        }
    }
}
