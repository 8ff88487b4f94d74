package appcore.module.base.utils.growing

import com.growingio.android.sdk.collection.AbstractGrowingIO

/**
 * Visitor attributes sent to GrowingIO once the main screen starts: whether the app runs on a
 * real device and whether the storage and phone permissions are granted.
 */
object GrowingTracker {

    var realDevice: Boolean = false
        set(value) {
            field = value
            AbstractGrowingIO.record("visitor", mapOf<String, Any>("isRealDevice" to value))
        }

    var authorized: Boolean = false
        set(value) {
            field = value
            AbstractGrowingIO.record("visitor", mapOf<String, Any>("isAuthorized" to value))
        }
}
