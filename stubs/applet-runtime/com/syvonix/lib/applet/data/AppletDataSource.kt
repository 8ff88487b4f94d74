// Stand-in for the runtime's applet data source: the applet record the container runs (set when the loader switches).
package com.syvonix.lib.applet.data

import com.syvonix.lib.applet.db.entity.FinApplet

class AppletDataSource {
    var applet: FinApplet? = null
        private set

    fun updateApplet(applet: FinApplet?) {
        this.applet = applet
    }
}
