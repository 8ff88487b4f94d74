// Stand-in for the runtime's lifecycle listener: the container Activity's lifecycle steps, each a no-op unless
// overridden (the registry calls them as the Activity moves).
package app.applet.engine.core.lifecycle

interface LifecycleListener {
    fun onCreate() {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
}
