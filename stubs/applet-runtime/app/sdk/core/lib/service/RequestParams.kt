// Stand-in for the runtime's store request parameters: the store an applet comes from (its api server and sdk key).
package app.sdk.core.lib.service

import com.syvonix.lib.applet.client.FinAppInfo

class RequestParams(@JvmField val apiServer: String?, @JvmField val sdkKey: String?) {
    companion object {
        @JvmStatic
        fun fromAppInfo(appInfo: FinAppInfo): RequestParams =
            RequestParams(appInfo.finStoreConfig?.apiServer, appInfo.finStoreConfig?.sdkKey)
    }
}
