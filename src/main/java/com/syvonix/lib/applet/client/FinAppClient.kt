package com.syvonix.lib.applet.client

import android.app.Application
import android.content.Context
import com.syvonix.lib.applet.context.FinAppContextHolder
import com.syvonix.lib.applet.interfaces.FinCallback
import java.security.MessageDigest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.api.IAppletApiManager

/**
 * Host-side entry of the applet SDK. Applets run inside the host's own process here, so the calls
 * between host and applet are direct calls to the handler registered on the other side.
 */
object FinAppClient {

    private const val TAG = "FinAppClient"

    lateinit var application: Application
        private set

    @JvmStatic
    var finAppConfig: FinAppConfig? = null
        private set

    @JvmStatic
    fun init(application: Application, config: FinAppConfig) {
        this.application = application
        this.finAppConfig = config
    }

    /** Set once the X5 WebView environment has been set up in this process. */
    @JvmStatic
    var x5InitFinished: Boolean = false

    @Suppress("UNUSED_PARAMETER")
    fun isX5InitFinished(context: Context): Boolean = x5InitFinished

    /** True where applet code runs: the host's own process, since applets run in-process here. */
    @Suppress("UNUSED_PARAMETER")
    fun isFinAppProcess(context: Context): Boolean = true

    val appletApiManager: AppletApiManager = AppletApiManager()

    class AppletApiManager internal constructor() : IAppletApiManager {

        @Volatile
        internal var appletProcessCallHandler: IAppletApiManager.AppletProcessCallHandler? = null

        @Volatile
        private var currentId: String? = null

        /** Set when an applet opens, cleared (null) when it closes. */
        fun setCurrentAppletId(appId: String?) {
            currentId = appId
        }

        override fun setAppletProcessCallHandler(handler: IAppletApiManager.AppletProcessCallHandler?) {
            appletProcessCallHandler = handler
        }

        override fun getCurrentAppletId(): String? = currentId

        /** The info of the applet with this id when it is the one running, else null. */
        fun getAppletInfoFromRunning(appId: String): FinAppInfo? =
            FinAppContextHolder.manager.currentContext()?.finAppInfo?.takeIf { it.appId == appId && appId == currentId }

        /** A token for a user id (its SHA-256, hex), so the raw id is never reported. */
        fun generateTokenWithOriginText(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        override fun callInAppletProcess(appId: String, method: String, param: String?, callback: FinCallback<String>?) {
            if (appId != currentId) {
                callback?.onError(-1, "applet $appId is not running")
                return
            }
            val handler = FinAppProcessClient.appletProcessApiManager.mainProcessCallHandler
            if (handler == null) {
                FLog.e(TAG, "callInAppletProcess $method: no handler in applet")
                callback?.onError(-1, "no main process call handler")
                return
            }
            handler.onMainProcessCall(method, param, callback)
        }
    }
}
