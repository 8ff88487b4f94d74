package cloud.torteren.session.core

/**
 * Told about the life of the cloud play screen (the stream options of a cloud phone session).
 */
interface LifecycleCallback {
    fun onCreate()

    fun onDestroy()

    fun onPause()

    fun onResume()
}
