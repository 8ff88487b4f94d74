// Stand-in for the runtime's load entry: how an applet of each kind is fetched before it starts. No applet store is
// reached here: the applet's package is its local folder, so each kind goes straight to "info loaded, service
// downloaded", which starts the loader.
package com.syvonix.lib.applet.main.load

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback

interface IFinAppletLoadEntry {
    fun loadLocalAssetsApplet(finAppInfo: FinAppInfo)
    fun loadLocalApplet(finAppInfo: FinAppInfo)
    fun loadExternalSourceApplet(finAppInfo: FinAppInfo)
    fun loadRemoteDebugApplet(finAppInfo: FinAppInfo)
    fun loadReviewApplet(finAppInfo: FinAppInfo)
    fun loadDevelopmentApplet(finAppInfo: FinAppInfo)
    fun loadTrialApplet(finAppInfo: FinAppInfo)
    fun loadReleaseApplet(finAppInfo: FinAppInfo)
    fun loadTemporaryApplet(finAppInfo: FinAppInfo)
}

class FinAppletLoadEntry(
    private val activity: FinAppHomeActivity,
    private val eventCallback: IFinAppletEventCallback
) : IFinAppletLoadEntry {

    private fun load(finAppInfo: FinAppInfo) {
        val loader = activity.finAppletLoader
        eventCallback.onEvent("get_applet_info_start", true, null)
        loader.onGetAppletInfoSuccess(false, false)
        eventCallback.onEvent("get_applet_info_done", true, null)
        loader.onDownloadServiceSuccess(false)
    }

    override fun loadLocalAssetsApplet(finAppInfo: FinAppInfo) = load(finAppInfo)
    override fun loadLocalApplet(finAppInfo: FinAppInfo) = load(finAppInfo)
    override fun loadExternalSourceApplet(finAppInfo: FinAppInfo) = load(finAppInfo)
    override fun loadRemoteDebugApplet(finAppInfo: FinAppInfo) = load(finAppInfo)
    override fun loadReviewApplet(finAppInfo: FinAppInfo) = load(finAppInfo)
    override fun loadDevelopmentApplet(finAppInfo: FinAppInfo) = load(finAppInfo)
    override fun loadTrialApplet(finAppInfo: FinAppInfo) = load(finAppInfo)
    override fun loadReleaseApplet(finAppInfo: FinAppInfo) = load(finAppInfo)
    override fun loadTemporaryApplet(finAppInfo: FinAppInfo) = load(finAppInfo)
}
