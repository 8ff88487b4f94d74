// Stand-in for the runtime's state-step base (main.state.a): one step of an applet's life (launch, route, start) run
// on its container Activity; try__2 runs the step, and the base records it on the Activity.
package com.syvonix.lib.applet.main.state

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog

abstract class a(private val activity: FinAppHomeActivity) {

    open fun try__2() {
        FLog.d("AppletStep", "run ${javaClass.simpleName}")
        activity.steps.add(javaClass.simpleName)
    }
}
