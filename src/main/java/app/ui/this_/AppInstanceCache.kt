/*
 * Caches one instance per appId inside a map the caller owns, creating it with the generator on a
 * miss. Each creation also registers a lifecycle callback. When a FinAppHomeActivity with the same
 * appId is destroyed, that callback evicts the entry and unregisters itself.
 */
package app.ui.this_

import android.app.Activity
import com.syvonix.lib.applet.main.FinAppHomeActivity

object AppInstanceCache {

    fun <T : Any> getOrCreate(
        activity: FinAppHomeActivity,
        cache: MutableMap<String, T>,
        generator: (FinAppHomeActivity) -> T
    ): T = synchronized(this) {
        // Lookup and creation run under this object's lock. A null appId throws instead of caching
        // under a null key.
        val appId = activity.appContext.appId ?: throw NullPointerException()
        cache[appId] ?: generator(activity).also { instance ->
            cache[appId] = instance
            activity.application.registerActivityLifecycleCallbacks(
                AppInstanceLifecycleCallbacks(generator, activity, cache, appId)
            )
        }
    }

    private class AppInstanceLifecycleCallbacks<T : Any>(
        generator: (FinAppHomeActivity) -> T,
        activity: FinAppHomeActivity,
        private val cache: MutableMap<String, T>,
        private val appId: String
    ) : SimpleActivityLifecycleCallbacks() {

        override fun onActivityDestroyed(activity: Activity) {
            if (activity is FinAppHomeActivity && activity.appContext.appId == appId) {
                cache.remove(appId)
                activity.application.unregisterActivityLifecycleCallbacks(this)
            }
        }
    }
}
