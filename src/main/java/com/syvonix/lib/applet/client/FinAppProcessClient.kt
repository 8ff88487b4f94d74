package com.syvonix.lib.applet.client

import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.api.IAppletProcessApiManager

/**
 * Applet-side entry of the applet SDK; its calls to the host go to the handler the host set on FinAppClient.
 */
object FinAppProcessClient {

    private const val TAG = "FinAppProcessClient"

    val appletProcessApiManager: AppletProcessApiManager = AppletProcessApiManager()

    /** The host's own loading content for an applet, if it set one. */
    @JvmStatic
    var appletLoadingCallback: IAppletLoadingCallback? = null

    /** The host's own APIs for an applet's Activity, registered with the runtime's own when the applet starts. */
    @JvmStatic
    var extensionApis: ExtensionApis? = null

    fun interface ExtensionApis {
        fun create(activity: android.app.Activity): List<IApi>
    }

    interface IAppletLoadingCallback {
        fun shouldShowCustomContent(finAppInfo: FinAppInfo): Boolean
        fun showCustomContent(finAppInfo: FinAppInfo, activity: android.app.Activity, onDone: () -> Unit)
    }

    class AppletProcessApiManager internal constructor() : IAppletProcessApiManager {

        @Volatile
        internal var mainProcessCallHandler: IAppletProcessApiManager.MainProcessCallHandler? = null

        override fun setMainProcessCallHandler(handler: IAppletProcessApiManager.MainProcessCallHandler?) {
            mainProcessCallHandler = handler
        }

        override fun callInMainProcess(method: String, param: String?, callback: FinCallback<String>?) {
            val handler = FinAppClient.appletApiManager.appletProcessCallHandler
            if (handler == null) {
                FLog.e(TAG, "callInMainProcess $method: no handler in host")
                callback?.onError(-1, "no applet process call handler")
                return
            }
            handler.onAppletProcessCall(method, param, callback)
        }
    }
}
