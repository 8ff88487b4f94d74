// Stand-in for the runtime's FinAppContext: what an API module knows of the applet it serves.
package com.syvonix.lib.applet.main

import app.ui.this_.HttpClientHolder
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.DomainCrtChecker

interface FinAppContext {
    val appId: String?
    val finAppInfo: FinAppInfo
    val finAppConfig: FinAppConfig
    val isLocalApplet: Boolean
    val okHttpUtil: HttpClientHolder
    val domainCrtChecker: DomainCrtChecker?
    val performanceManager: AppletRuntime
    fun isStrongVerify(host: String?): Boolean
}

/** The runtime's inner view of the same context: the domain checker for requests and sockets. */
interface FinAppContextInner : FinAppContext {
    fun getDomainChecker(): DomainChecker?
}
