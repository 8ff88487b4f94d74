// Stand-in for the runtime's loading and update managers of one applet: the loading page and the update check
// (no store is asked for updates here; the calls are counted).
package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.jsengine.AppService

class AppletLoadingManager {
    var serviceLoading = false
        private set

    fun onServiceLoading(appService: AppService) {
        serviceLoading = true
    }
}

class AppletUpdateManager(private val activity: FinAppHomeActivity) {
    var launchCalled = false
        private set
    var appletInfoLoaded = false
        private set
    var serviceLoaded = false
        private set

    fun onLaunchCalled() { launchCalled = true }
    fun onAppletInfoLoaded(hasDownloadedApplet: Boolean, success: Boolean) { appletInfoLoaded = true }
    fun onServiceLoaded(hasDownloadedApplet: Boolean, success: Boolean) { serviceLoaded = success }
}
