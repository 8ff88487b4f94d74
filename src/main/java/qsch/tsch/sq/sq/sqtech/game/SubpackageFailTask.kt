/*
 * Runs on the UI thread after a load error. It reports the module name with "fail" through
 * i.qch.sq(activity).qsch, then fails the original callback with apiFail carrying the error
 * message.
 */
package qsch.tsch.sq.sq.sqtech.game

import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.main.i
import miniapp.runtime.core.bridge.util.common.ActivityUtils

class SubpackageFailTask(
    val owner: SubpackageLoadCallback,
    val info: String?
): Runnable {
    override fun run() {
        val activity = owner.game.sqtech()
        ActivityUtils.checkActivity(activity)
        i.qch.sq(activity)
            .qsch(owner.moduleName, "fail")
        // A null message is sent as an empty string.
        owner.callback.onFail(apiFail(owner.event, info ?: ""))
    }
}
