/*
 * Signals service readiness when try__2 runs. It reports a deferred event and runs initConfig only
 * when the launch tracker's d() is false. It then notifies the listener and sets a transparent
 * WebView background.
 */
package qsch.tsch.sq.sq.do_.qsch.sqch

import androidx.core.content.ContextCompat
import app.runtime.host.lifecycle.state.report.EventReporter
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.FinAppHomeActivity

class ServiceReady(
    activity: FinAppHomeActivity,
    val eventListener: OnEventListener,
    val initParams: String?
) : ServiceBase(activity) {

    fun notifyServiceReady() {
        EventReporter.report(tch(), "on_service_ready", immediately = false)

        // When d() returns true, initConfig is skipped and initParams goes unused here.
        if (qsech().getAppletMonitor().getLaunchTracker().d().not()) {
            stech().initConfig(qtech(), initParams)
        }

        eventListener.onServiceReady()

        sqch().setWebViewBackgroundColor(
            ContextCompat.getColor(
                qtech(),
                android.R.color.transparent
            )
        )
    }

    override fun try__2() {
        super.try__2()
        notifyServiceReady()
    }
}
