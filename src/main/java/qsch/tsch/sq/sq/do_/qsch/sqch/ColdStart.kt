package qsch.tsch.sq.sq.do_.qsch.sqch

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.i
import com.syvonix.lib.applet.utils.s0

class ColdStart(
    activity: FinAppHomeActivity
) : ServiceBase(activity) {
    override fun try__2() {
        super.try__2()
        // The work is posted rather than run inline. "cold_start" follows throw__2 in the same
        // task.
        s0.sq().post {
            i.qch.sq(qtech()).throw__2()
            stch().a("cold_start", "")
        }
    }
}
