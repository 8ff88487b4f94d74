/*
 * Debounces target changes from a ValueProvider. Each new target restarts a 50 ms timer on the
 * main-thread handler, and when the timer fires the latest target goes to onPositive if it is
 * above zero, or to onZero if it is zero.
 */
package qsch.tsch.sq.sq.this_.switch_

import app.ui.kit.core.listener.TargetListener
import com.syvonix.lib.applet.utils.MainThreadHandler

abstract class DebouncedTargetListener : TargetListener {

    var target = 0
    var provider: ValueProvider? = null
    private var pending = false
    private val pendingRunnable = object : Runnable {
        override fun run() {
            // Reads target when it runs, not when it was posted, so only the last value set in the
            // window is dispatched. A negative target reaches neither callback but still clears
            // pending.
            if (target > 0) {
                onPositive(target)
            } else if (target == 0) {
                onZero(target)
            }
            pending = false
        }

    }

    fun attachProvider(provider: ValueProvider) {
        this.provider = provider
        provider.addListener(this)
    }

    fun detachProvider() {
        provider?.removeListener(this)
        provider = null
    }

    override fun onTargetChanged(newTarget: Int, orientation: Int, click: Boolean) {
        // Compares with the last value received, even if it has not been dispatched yet. For
        // example, 300 and then 0 within 50 ms removes the first post and delivers only onZero(0).
        if (this.target == newTarget) {
            return
        }
        // 50ms 内的多次变化只处理最后一次
        if (pending) {
            MainThreadHandler.getHandler().removeCallbacks(pendingRunnable)
        }
        MainThreadHandler.getHandler()
            .postDelayed(pendingRunnable, 50L)
        pending = true
        target = newTarget
    }

    override fun onValueChanged(from: Int, to: Int) {
        super.onValueChanged(from, to)
    }

    abstract fun onPositive(target: Int)

    abstract fun onZero(target: Int)

}
