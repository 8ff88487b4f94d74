/*
 * Shared base for launch steps. try__2 reports a deferred "start" event stamped with startTime.
 * trackLaunch reports the start and done events, then calls ste on the sq() object.
 */
package app.launch

import app.runtime.host.lifecycle.state.report.EventReporter
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.a

abstract class AppLaunchBase(
    activity: FinAppHomeActivity
) : a(activity) {

    fun trackLaunch() {
        // 入口事件打点
        EventReporter.report(
            tch(),
            "launch_applet_start",
            timestamp = qsch().launchTime
        )
        // Unlike the start event, which carries qsch().launchTime, this event is reported with no
        // timestamp passed.
        EventReporter.report(
            tch(),
            "launch_applet_done"
        )

        com.syvonix.lib.applet.g.d.a.qtech.sq().ste(qtech().appContext)
    }

    override fun try__2() {
        super.try__2()
        EventReporter.report(
            qsech().getAppletMonitor(),
            "start",
            timestamp = qsch().startTime,
            immediately = false
        )
    }
}
