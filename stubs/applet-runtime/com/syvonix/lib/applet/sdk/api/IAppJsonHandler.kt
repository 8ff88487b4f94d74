// Stand-in for the runtime's app.json handler contract: the host's class (named in FinAppConfig) reads an applet's
// app.json when its service starts.
package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.client.FinAppInfo

interface IAppJsonHandler {
    fun onAppJsonInit(finAppInfo: FinAppInfo, appJson: String)
}
