// Stand-in for the runtime's loader contract (what FinAppletLoader implements).
package com.syvonix.lib.applet.main.load

import android.content.Intent
import android.webkit.ValueCallback
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.jsengine.AppService
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback
import com.syvonix.lib.applet.main.state.IFinAppletStateManager
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.sync.FinAppDownloader

interface IFinAppletLoader : OnEventListener {
    val finAppletEventCallback: IFinAppletEventCallback
    val finAppletStateManager: IFinAppletStateManager
    val finAppDownloader: FinAppDownloader
    var appService: AppService

    fun setOnVisibilityStateChangeCallback(appId: String, url: String?)
    fun isServiceReady(): Boolean
    fun isServiceLoaded(): Boolean
    fun onCreate(finAppInfo: FinAppInfo)
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun onNewIntent(intent: Intent)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback?)
    fun onLaunchCalled()
    fun onServiceLoading()
    fun onApplyUpdate()
    fun onGetPackageFailed(path: String?, pack: Package?, status: Int, ext: String?)
    fun notifyPageSubscribeHandler(event: String?, data: String?, viewIds: IntArray?)
    fun notifyWebSubscribeHandler(event: String?, data: String?, viewIds: IntArray?)
    fun notifyServiceLoadPackageJs(packages: List<Package>, valueCallback: ValueCallback<String>)
    fun notifyServiceSubscribeHandler(event: String?, data: String?, viewId: Int)
    fun notifyServiceSubscribeHandler(data: String?, tag: String?, viewId: Int, callback: ValueCallback<String>?)
    fun setAppLoaded(loaded: Boolean)
    fun isAppLoaded(): Boolean
    fun start()
    fun recordEvent(
        eventName: String,
        page: String? = null,
        timestamp: Long = System.currentTimeMillis(),
        isPureNavigation: Boolean = false,
        kv: Map<String, Any?>? = null
    )
    fun recordUsageEvent()
    fun onGetAppletInfoFailure(hasDownloadedApplet: Boolean, errCode: Int, title: String, message: String)
    fun onDownloadServiceFailure(hasDownloadedApplet: Boolean, errCode: Int, title: String, message: String)
    fun onGetAppletInfoSuccess(hasDownloadedApplet: Boolean, onlyUpdateService: Boolean)
    fun onDownloadServiceSuccess(hasDownloadedApplet: Boolean)
    fun onNetworkStatusChange(isConnected: Boolean, networkType: String)
    fun tryReuse(finAppInfo: FinAppInfo): Boolean
    fun runIfServiceReady(action: IFinAppletLoader.() -> Unit, otherwise: (() -> Unit)? = null)
    fun dispatchServiceReadyDone(data: String?, onServiceReady: Boolean)
}
