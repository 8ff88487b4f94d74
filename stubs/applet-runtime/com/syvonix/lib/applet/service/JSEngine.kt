// Stand-in for the applet runtime's JSEngine: what the service layer (the applet's logic script) is driven through.
package com.syvonix.lib.applet.service

import android.os.Bundle
import android.webkit.ValueCallback
import com.syvonix.lib.applet.client.FinAppInfo

interface JSEngine {
    val id: String
    val isPackageLoaded: Boolean
    fun initEngine(params: Bundle)
    fun invoke(event: String?, params: String?, callbackId: String?)
    fun invoke(event: String?, params: String?): String?
    fun callback(callbackId: String?, result: String?)
    fun webInvoke(event: String?, params: String?, callbackId: String?)
    fun webCallback(callbackId: String?, result: String?)
    fun publish(event: String?, params: String?, viewIds: String?)
    fun webPublish(event: String?, params: String?, viewIds: String?)
    fun evaluateJavascript(js: String, valueCallback: ValueCallback<String>?)
    fun logToService(js: String, isService: Boolean)
    fun loadScript(js: String, url: String, debug: Boolean)
    fun runScript(js: String, debug: Boolean)
    fun setLaunchParams(params: FinAppInfo.StartParams?)
    fun onStatusChanged(status: Int)
    fun onDispose()
    fun onDestroy()
}
