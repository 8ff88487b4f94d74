// Stand-in for the runtime's download-state base: a loading state that gets an applet from its store (through the
// container's services), saves what it learns, and ends in the state manager: an error, or the applet loaded into the
// container.
package com.syvonix.lib.applet.main.state2

import app.sdk.core.lib.service.event.FinAppletEventCallback
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.AbsFinAppletState
import com.syvonix.lib.applet.model.Error

abstract class BaseDownloadState(
    activity: FinAppHomeActivity,
    val appInfo: FinAppInfo,
    val finAppletEventCallback: FinAppletEventCallback
) : AbsFinAppletState(activity) {

    /** The word the host uses for "applet" in messages. */
    inner class TextProvider {
        fun getAppletText(): String = finAppConfig.appletText
    }

    /** The framework file's name for this SDK's framework version. */
    inner class FinConfig {
        fun frameworkFileName(): String = "framework-${appInfo.frameworkVersion ?: "latest"}.zip"
    }

    protected val textProvider = TextProvider()
    protected val finConfig = FinConfig()
    protected val appletInfoService get() = services.appletInfoService
    protected val frameworkInfoService get() = services.frameworkInfoService
    protected val appletDownloader get() = services.appletDownloader

    open fun onStart() {}

    /** Loading ends before any package was downloaded. */
    fun returnWithError(code: Int, title: String, message: String) {
        activity.finAppletLoader.finAppletStateManager.onError(Error(code, title, message), false)
    }

    /** Loading ends after the package was asked for. */
    fun finishWithError(code: Int, title: String, message: String) {
        activity.finAppletLoader.finAppletStateManager.onError(Error(code, title, message), true)
    }

    fun saveAppInfo(info: FinAppInfo, fromStore: Boolean) = appletStore.saveAppInfo(info, fromStore)

    fun loadGroup(groupId: String?) = appletStore.setGroup(groupId, false)

    fun loadCrtGroup(groupId: String?) = appletStore.setGroup(groupId, true)

    fun switchApplet(applet: FinApplet) = bindApplet(applet)

    fun loadCachedApplet(info: FinAppInfo) = loadApplet(info) {}

    fun loadNewApplet(info: FinAppInfo) = loadApplet(info) {}

    fun onAppletReady(applet: FinApplet) {
        finAppletEventCallback.trackEvent("applet_ready", true, mapOf("appId" to applet.id))
        activity.finAppletLoader.finAppletStateManager.onSyncSuccess()
    }
}
