/*
 * Routes bridge api calls by event name to the ApiHandler that getHandlers maps it to, and gives
 * implementers empty lifecycle hooks and a disabled JSON entry point.
 */
package com.syvonix.lib.applet.interfaces.handlers

import android.content.Intent
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.IApi
import org.json.JSONObject
import miniapp.runtime.core.bridge.handler.base.ApiHandler

interface ApiInvoker : IApi {
    class ApiNotSupportedException(apiName: String) :
        RuntimeException("The api($apiName) not supported")

    fun getHandlers(): Map<String, ApiHandler>

    /**
     * Always throws, so callers must go through invokeSync or invokeAsync with string params.
     */
    override fun invokeWithJson(event: String?, params: JSONObject?, callback: ICallback?) {
        throw UnsupportedOperationException("Do not use this, use IApiInner.invokeAsync(String, String, ICallback)")
    }

    /**
     * Returns null when no handler is registered for event, unlike invokeAsync, which throws
     * ApiNotSupportedException.
     */
    fun invokeSync(event: String, params: String): String? {
        return getHandlers()[event]?.handleSync(event, params)
    }

    fun invokeAsync(event: String, params: String, callback: ICallback) {
        val handler = getHandlers()[event] ?: throw ApiNotSupportedException(event)
        handler.handleAsync(event, params, callback)
    }

    /**
     * Names come from the same map, so they match what the invoke methods can dispatch.
     */
    override fun getHandlerNames(): Array<String> {
        return getHandlers().keys.toTypedArray()
    }

    override fun onCreate() {
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback?) {
    }

    override fun onDestroy() {
    }
}
