// Stand-in for the runtime's J2V8Engine: the service engine over a J2V8 runtime. J2V8 has no native library on the
// JVM, so no V8 runtime is ever made here and no script runs.
package com.syvonix.lib.applet.service.j2v8

import android.app.Activity
import android.os.Bundle
import android.webkit.ValueCallback
import com.eclipsesource.v8.V8
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.jsengine.AbsJSEngine
import com.syvonix.lib.applet.jsengine.AppService
import com.syvonix.lib.applet.service.JSEngine
import org.json.JSONObject

abstract class J2V8Engine(protected val appService: AppService) : JSEngine {

    override val id: String = System.identityHashCode(this).toString()
    lateinit var v8: V8
    val activity: Activity get() = appService.getActivity()
    private var readyListener: (() -> Unit)? = null
    var isReady = false
        private set

    override val isPackageLoaded: Boolean get() = false

    override fun initEngine(params: Bundle) {
    }

    fun setOnReadyListener(listener: () -> Unit) {
        readyListener = listener
    }

    protected fun notifyReady() {
        isReady = true
        readyListener?.invoke()
    }

    protected fun setUserAgent(runtime: V8, userAgent: String) {
        runtime.add("navigator_userAgent", userAgent)
    }

    protected fun buildLaunchOption(params: FinAppInfo.StartParams?): JSONObject? =
        if (params == null) null else AbsJSEngine.createStartParamsJson(params, appService.getActivity().mAppConfig)

    override fun invoke(event: String?, params: String?, callbackId: String?) = appService.jsEngine.invoke(event, params, callbackId)
    override fun invoke(event: String?, params: String?): String? = appService.jsEngine.invoke(event, params)
    override fun callback(callbackId: String?, result: String?) = appService.jsEngine.callback(callbackId, result)
    override fun webInvoke(event: String?, params: String?, callbackId: String?) = appService.jsEngine.webInvoke(event, params, callbackId)
    override fun webCallback(callbackId: String?, result: String?) = appService.jsEngine.webCallback(callbackId, result)
    override fun publish(event: String?, params: String?, viewIds: String?) = appService.jsEngine.publish(event, params, viewIds)
    override fun webPublish(event: String?, params: String?, viewIds: String?) = appService.jsEngine.webPublish(event, params, viewIds)
    override fun logToService(js: String, isService: Boolean) = appService.jsEngine.logToService(js, isService)
    override fun onStatusChanged(status: Int) {}
    override fun onDispose() {}
    override fun onDestroy() {}
}
