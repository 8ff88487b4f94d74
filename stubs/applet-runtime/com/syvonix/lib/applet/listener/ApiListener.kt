// Stand-in for the runtime's ApiListener: what an API module is handed of its applet (context and folders), and the
// way to the host's app service.
package com.syvonix.lib.applet.listener

import applet.runtime.core.impl.ipc.RemoteAppService
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppContext

interface ApiListener {
    val appContext: FinAppContext
    val appConfig: AppConfig

    /** Runs a call on the host's app service (named for the log). */
    fun invokeService(name: String, call: (RemoteAppService) -> Any?)
}
