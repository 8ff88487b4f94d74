/*
 * Common abstract base for the service steps that adds nothing to a.
 */
package qsch.tsch.sq.sq.do_.qsch.sqch

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.a

abstract class ServiceBase(
    activity: FinAppHomeActivity
) : a(activity)
