// Stand-in for the runtime's store API client. No applet store is set up in this app: each call answers as a store
// that cannot be reached (onFailure).
package com.syvonix.lib.applet.rest.api

import com.syvonix.lib.applet.rest.http.ApiCall
import com.syvonix.lib.applet.rest.http.ApiCallback
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.PrivacySetting
import java.io.IOException

class AppletApiClient private constructor() {

    private class Unreachable<T>(private val path: String) : ApiCall<T> {
        override fun enqueue(callback: ApiCallback<T>) {
            callback.onFailure(this, IOException("no applet store: $path"))
        }
    }

    fun getAppletPrivacySetting(storeConfig: String, appId: String?): ApiCall<ApiResponse<PrivacySetting>> =
        Unreachable("privacy-setting/$appId")

    companion object {
        private val instance = AppletApiClient()

        @JvmStatic
        fun get(): AppletApiClient = instance
    }
}
