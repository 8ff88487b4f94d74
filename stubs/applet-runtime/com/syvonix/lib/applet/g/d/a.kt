// Stand-in for the runtime's launched-applet record (g.d.a, one for the process: a.qtech.sq()): ste(context) notes
// that the context's applet was launched (by app id, with the time).
package com.syvonix.lib.applet.g.d

import com.syvonix.lib.applet.main.FinAppContext

class a private constructor() {

    val launched: MutableMap<String, Long> = linkedMapOf()

    fun ste(context: FinAppContext) {
        context.appId?.let { launched[it] = System.currentTimeMillis() }
    }

    companion object qtech {
        private val instance = a()

        @JvmStatic
        fun sq(): a = instance
    }
}
