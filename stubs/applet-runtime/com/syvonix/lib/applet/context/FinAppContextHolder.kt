// Stand-in for the runtime's process-wide holder of the open applet's context (the one in front).
package com.syvonix.lib.applet.context

import com.syvonix.lib.applet.main.FinAppContext

object FinAppContextHolder {

    class Manager {
        @Volatile
        private var current: FinAppContext? = null

        fun currentContext(): FinAppContext? = current

        fun setCurrentContext(context: FinAppContext?) {
            current = context
        }
    }

    @JvmStatic
    val manager = Manager()
}
