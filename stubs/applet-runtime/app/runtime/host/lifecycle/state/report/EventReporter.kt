// Stand-in for the runtime's step event reporter: an event of a step goes to the applet's monitor.
package app.runtime.host.lifecycle.state.report

import com.syvonix.lib.applet.main.AppletMonitor

object EventReporter {
    @JvmStatic
    fun report(monitor: AppletMonitor, event: String, timestamp: Long = System.currentTimeMillis(), immediately: Boolean = true) {
        monitor.report(event, timestamp, immediately)
    }
}
