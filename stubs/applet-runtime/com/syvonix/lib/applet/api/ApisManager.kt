// Stand-in for the runtime's API manager: it makes the app's API modules (and the host's, from
// FinAppProcessClient.extensionApis) for one applet, finds the module
// for each call the JS bridge delivers (event name, JSON parameters, callback id) and hands the module's answer back
// through the bridge's callback as {"errMsg": "<event>:ok|fail ...", ...}. A mini game also gets the game modules.
package com.syvonix.lib.applet.api

import android.content.Intent
import applet.runtime.core.impl.api.image.MenuButtonListApi
import applet.runtime.core.impl.ipc.RemoteAppService
import com.syvonix.lib.applet.modules.log.FLog
import applet.runtime.core.impl.api.dialog.DialogApi
import applet.runtime.core.impl.api.image.Base64ToFileApi
import com.syvonix.lib.applet.api.request.RequestApi
import com.syvonix.lib.applet.api.request.UploadApi
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.listener.ApiListener
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.load.IFinAppletLoader
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.service.JSEngine
import miniapp.runtime.core.base.api.page.PageEventApi
import miniapp.runtime.core.base.api.page.PageScrollApi
import miniapp.runtime.core.base.api.store.PageConfigApi
import miniapp.runtime.core.base.api.supervise.SuperviseInfoApi
import miniapp.runtime.core.base.api.socket.tcp.TcpSocketApi
import miniapp.runtime.core.bridge.modules.file.FileApi
import org.json.JSONObject
import qsch.tsch.sq.sq.sqtech.api.DownloadApi
import qsch.tsch.sq.sq.sqtech.game.FontApi
import qsch.tsch.sq.sq.sqtech.game.GameApi
import qsch.tsch.sq.sq.sqtech.api.TaskAbortApi
import qsch.tsch.sq.sq.sqtech.api.socket.WebSocketApi
import qsch.tsch.sq.sq.sqtech.api.udp.UdpSocketApi

open class ApisManager(
    protected val activity: FinAppHomeActivity,
    protected val loader: IFinAppletLoader,
    final override val appConfig: AppConfig
) : ApiListener {

    override val appContext: FinAppContext get() = activity.appContext

    private val apis = LinkedHashMap<String, IApi>()
    private val modules = ArrayList<IApi>()

    protected open fun createApis(): List<IApi> {
        val requestApi = RequestApi(activity, activity.appContext)
        val uploadApi = UploadApi(activity, this)
        val downloadApi = DownloadApi(activity, this)
        return listOf(
            requestApi,
            uploadApi,
            downloadApi,
            TaskAbortApi(activity, requestApi, downloadApi, uploadApi),
            FileApi(activity, this),
            Base64ToFileApi(activity, this),
            TcpSocketApi(activity),
            UdpSocketApi(activity),
            WebSocketApi(activity),
            SuperviseInfoApi(activity, activity.appContext)
        ) + (if (activity.mFinAppInfo.isGame) listOf(GameApi(activity), FontApi(activity)) else emptyList()) +
            FinAppProcessClient.extensionApis?.create(activity).orEmpty()
    }

    override fun invokeService(name: String, call: (RemoteAppService) -> Any?) {
        FLog.d("ApisManager", "invokeService $name")
        call(RemoteAppService.Host)
    }

    fun initApis() {
        createApis().forEach { register(it) }
    }

    fun register(api: IApi) {
        modules.add(api)
        api.apis().forEach { apis[it] = api }
        api.onCreate()
    }

    fun getApi(event: String?): IApi? =
        apis[event] ?: activity.finAppletContainer.appletApisManager?.takeIf { it !== this }?.getApi(event)

    fun invokeApi(event: Event, engine: JSEngine) {
        val name = event.name.orEmpty()
        val callback = BridgeCallback(name) { engine.callback(event.callbackId, it) }
        val api = getApi(name) ?: return callback.onFail(apiFail(name, "not supported"))
        val params = try {
            JSONObject(event.params.takeUnless { it.isNullOrBlank() } ?: "{}")
        } catch (e: Exception) {
            return callback.onFail(apiFail(name, "invalid params"))
        }
        api.invoke(name, params, callback)
    }

    fun invokeApiSync(event: Event): String? {
        val name = event.name.orEmpty()
        val api = getApi(name) as? SyncApi ?: return apiFailString(name, "not supported")
        return api.invoke(name, JSONObject(event.params.takeUnless { it.isNullOrBlank() } ?: "{}"))
    }

    fun onResume() {}
    fun onPause() {}
    fun onNewIntent(intent: Intent) {}

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        modules.forEach { it.onActivityResult(requestCode, resultCode, data, BridgeCallback("onActivityResult") {}) }
    }

    fun onDestroy() {
        modules.forEach { it.onDestroy() }
    }

    /** The answer of one call: errMsg completed as "<event>:ok" or "<event>:fail ...". */
    class BridgeCallback(private val event: String, private val answer: (String) -> Unit) : ICallback {
        override fun onSuccess(result: JSONObject?) {
            val json = result ?: JSONObject()
            if (!json.has("errMsg")) json.put("errMsg", "$event:ok")
            answer(json.toString())
        }

        override fun onFail(result: JSONObject?) {
            val json = result ?: JSONObject()
            val msg = json.optString("errMsg")
            if (!msg.startsWith("$event:")) json.put("errMsg", if (msg.isEmpty()) "$event:fail" else "$event:fail $msg")
            answer(json.toString())
        }

        override fun onFail() = onFail(null)

        override fun onCancel() = onFail(JSONObject().put("errMsg", "$event:fail cancel"))
    }
}

/** The applet-only modules (page layer): dialogs, page events and the more-menu buttons. */
class AppletApisManager(activity: FinAppHomeActivity, loader: IFinAppletLoader, appConfig: AppConfig) :
    ApisManager(activity, loader, appConfig) {
    override fun createApis(): List<IApi> = listOf(
        DialogApi(activity, activity.appContext),
        PageEventApi(activity, loader),
        PageScrollApi(activity),
        PageConfigApi(activity),
        MenuButtonListApi(activity, this)
    )
}
