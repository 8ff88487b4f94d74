/*
 * Reports whether a day has passed since the stored updatetime timestamp.
 */
package qsch.qtech.qtech.case_.update

import qsch.qtech.qtech.user.KeyValueStore
import com.dalsalor.yiyuan.app.BTApp

object UpdateChecker {
    private val UPDATE_INTERVAL: Long = 24 * 60 * 60 * 1000L
    var checkDone: Boolean = false

    fun needsUpdate(): Boolean {
        val context = BTApp.getContext()
        // A missing value reads as 0, so an update counts as due.
        val lastUpdateTime = KeyValueStore.getLong2(context, "updatetime", 0)
        val now = System.currentTimeMillis()
        return now - lastUpdateTime > UPDATE_INTERVAL
    }
}
