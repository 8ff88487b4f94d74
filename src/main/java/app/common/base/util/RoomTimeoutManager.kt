package app.common.base.util

import android.os.Handler
import android.os.Looper
import org.simple.eventbus.EventBus

/**
 * Times how long the chat room may stay open. When the time runs out the room is left
 * ("nim_leave_room"); the page pauses the timer while it is hidden.
 */
class RoomTimeoutManager private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var remainingMs: Long = 0L
    private var startedAt: Long = 0L
    private val timeout = Runnable {
        remainingMs = 0L
        EventBus.getDefault().post("", "nim_leave_room")
    }

    /**
     * @param durationMs time left; used when [start] is true
     * @param start starts the countdown with [durationMs]
     * @param pause stops the countdown and keeps the time that is left
     *
     * With neither, the countdown goes on with the time that is left.
     */
    fun update(durationMs: Long, start: Boolean, pause: Boolean) {
        handler.removeCallbacks(timeout)
        if (pause) {
            if (startedAt > 0L) {
                remainingMs = (remainingMs - (System.currentTimeMillis() - startedAt)).coerceAtLeast(0L)
                startedAt = 0L
            }
            return
        }
        if (start) {
            remainingMs = durationMs.coerceAtLeast(0L)
            startedAt = System.currentTimeMillis()
            handler.postDelayed(timeout, remainingMs)
        } else if (remainingMs > 0L) {
            if (startedAt == 0L) startedAt = System.currentTimeMillis()
            handler.postDelayed(timeout, remainingMs - (System.currentTimeMillis() - startedAt))
        }
    }

    companion object {
        private val INSTANCE by lazy { RoomTimeoutManager() }

        @JvmStatic
        fun getInstance(): RoomTimeoutManager = INSTANCE
    }
}
