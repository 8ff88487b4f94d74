/*
 * Common abstract base for the Route steps that adds nothing to a.
 */
package app.runtime.host.lifecycle.state.step.route

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.a

abstract class RouteBase(activity: FinAppHomeActivity) : a(activity)
