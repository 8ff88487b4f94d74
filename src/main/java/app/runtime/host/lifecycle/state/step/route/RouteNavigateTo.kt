/*
 * Route step built on RouteBase that runs try__2 from its init block.
 */
package app.runtime.host.lifecycle.state.step.route

import com.syvonix.lib.applet.main.FinAppHomeActivity

class RouteNavigateTo(activity: FinAppHomeActivity) : RouteBase(activity) {
    init {
        //初始化模块
        try__2()
    }
}
