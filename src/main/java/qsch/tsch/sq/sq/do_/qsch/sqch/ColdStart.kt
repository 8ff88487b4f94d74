/*
 * On try__2, this posts work to the main thread handler that calls throw__2 on i.qch.sq(qtech())
 * and then tracks "cold_start".
 */
package qsch.tsch.sq.sq.do_.qsch.sqch

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.i
import com.syvonix.lib.applet.utils.MainThreadHandler

class ColdStart(
    activity: FinAppHomeActivity
) : ServiceBase(activity) {
    override fun try__2() {
        super.try__2()
        // Both calls run later from the main looper queue, not inside try__2.
        MainThreadHandler.getHandler().post {
            i.qch.sq(qtech()).throw__2()
            stch().track("cold_start", "")
        }
    }
}
