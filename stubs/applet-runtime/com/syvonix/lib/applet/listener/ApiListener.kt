// Stand-in for the runtime's ApiListener: what an API module is handed of its applet (context and folders).
package com.syvonix.lib.applet.listener

import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppContext

interface ApiListener {
    val appContext: FinAppContext
    val appConfig: AppConfig
}
