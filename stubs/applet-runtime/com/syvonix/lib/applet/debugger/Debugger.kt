// Stand-in for the runtime's Debugger entry: set up once a process before remote debugging; keeps the app context.
package com.syvonix.lib.applet.debugger

import android.content.Context

object Debugger {
    var context: Context? = null
        private set

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext
    }
}
