package support.core.ui.dialog

import android.os.CountDownTimer

/**
 * With zero millisInFuture, start() calls onFinish at once without any onTick.
 */
abstract class PlaceholderTimer protected constructor() : CountDownTimer(0L, 0L) {
    /**
     * Callback fired when the time is up.
     */
    abstract override fun onFinish()
}
