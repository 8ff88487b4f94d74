package appcore.module.base.utils.startup

import android.os.SystemClock

/**
 * Marks the moment the main screen was reached after a cold start; later calls keep the first
 * mark.
 */
object StartupHelper {

    var mainReadyAt: Long = 0L
        private set

    @JvmStatic
    fun init() {
        if (mainReadyAt == 0L) {
            mainReadyAt = SystemClock.elapsedRealtime()
        }
    }
}
