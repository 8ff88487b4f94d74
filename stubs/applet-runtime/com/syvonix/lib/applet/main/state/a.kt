// Stand-in for the runtime's state-step base (main.state.a): one step of an applet's life (launch, route, start) run
// on its container Activity; try__2 runs the step, and the base records it on the Activity. Its getters reach what a
// step works on: qtech() the Activity, qsech() its container, qsch() the applet's info, stech() its page settings,
// ech() the SDK settings, tch() its event monitor, stch() the launch tracker, sqch() the page host, ste() the applet's
// runtime record, for__2() the top page, new__3() the Activity's root layout.
package com.syvonix.lib.applet.main.state

import android.widget.RelativeLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.AppletMonitor
import com.syvonix.lib.applet.main.AppletPageHost
import com.syvonix.lib.applet.main.AppletRuntime
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.FinAppletContainer
import com.syvonix.lib.applet.modules.log.FLog

abstract class a(private val activity: FinAppHomeActivity) {

    fun qtech(): FinAppHomeActivity = activity
    fun qsech(): FinAppletContainer = activity.finAppletContainer
    fun qsch(): FinAppInfo = activity.mFinAppInfo
    fun stech(): AppConfig = activity.mAppConfig
    fun ech(): FinAppConfig = qsech().getFinAppConfig()
    fun tch(): AppletMonitor = qsech().getAppletMonitor()
    fun stch(): AppletMonitor.LaunchTracker = tch().getLaunchTracker()
    fun sqch(): AppletPageHost = qsech().getAppletPageHost()!!
    fun ste(): AppletRuntime = qsech().getAppletRuntime()
    fun for__2(): com.syvonix.lib.applet.page.e? = qsech().getTopPage()
    fun new__3(): RelativeLayout = activity.findViewById(R.id.root)

    open fun try__2() {
        FLog.d("AppletStep", "run ${javaClass.simpleName}")
        activity.steps.add(javaClass.simpleName)
    }
}
