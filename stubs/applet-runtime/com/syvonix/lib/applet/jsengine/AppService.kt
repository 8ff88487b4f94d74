// Stand-in for the runtime's AppService: the service layer of one applet, holding its JS bridge (the app's
// AbsJSEngine, in ServiceJSEngine) and the API manager that answers the bridge. No script engine runs the service
// script here: what would be sent to it is kept in subscribedEvents.
package com.syvonix.lib.applet.jsengine

import android.os.Bundle
import android.webkit.ValueCallback
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.load.IFinAppletLoader
import com.syvonix.lib.applet.rest.model.Package

class AppService(
    private val activity: FinAppHomeActivity,
    @JvmField val mEventListener: IFinAppletLoader,
    @JvmField val mApisManager: ApisManager
) {
    data class SubscribedEvent(val event: String?, val data: String?, val viewId: Int?)

    private var serviceReady = false
    private var started = false

    /** Events handed to the service script (which no engine runs here), in order. */
    val subscribedEvents: MutableList<SubscribedEvent> = mutableListOf()

    internal val jsEngine: ServiceJSEngine = ServiceJSEngine(this)

    val appId: String? get() = activity.mFinAppInfo.appId

    init {
        jsEngine.initEngine(Bundle().apply { putBoolean("isGame", activity.mFinAppInfo.isGame) })
        started = true
    }

    fun getActivity(): FinAppHomeActivity = activity

    fun isServiceReady(): Boolean = serviceReady

    fun setServiceReady(ready: Boolean) {
        serviceReady = ready
    }

    fun isReady(): Boolean = started

    fun isStarted(): Boolean = started

    /** An applet's call as the engine delivers it: event name, JSON parameters, callback id. */
    fun invoke(event: String?, params: String?, callbackId: String?) = jsEngine.invoke(event, params, callbackId)

    fun dispatchEvent(event: String?, params: String?) {
        subscribedEvents.add(SubscribedEvent(event, params, null))
    }

    fun notifySubscribeHandler(event: String?, data: String?, viewId: Int?) {
        subscribedEvents.add(SubscribedEvent(event, data, viewId))
    }

    fun notifySubscribeHandler(data: String?, tag: String?, viewId: Int, callback: ValueCallback<String>?) {
        subscribedEvents.add(SubscribedEvent(tag, data, viewId))
        callback?.onReceiveValue(null)
    }

    fun loadPackageJs(packages: List<Package>, valueCallback: ValueCallback<String>?) {
        jsEngine.loadPackages(packages)
        valueCallback?.onReceiveValue(null)
    }

    fun onDestroy() {
        jsEngine.onDestroy()
    }
}
