/*
 * Subclass of a whose init block runs the inherited try__2 step once, at construction.
 */
package app.autostart

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.a

class AutoStart(activity: FinAppHomeActivity) : a(activity) {
    init {
        // 初始化模块
        try__2()
    }
}
