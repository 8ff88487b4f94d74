/*
 * A base JS engine that links the applet's JavaScript service layer to the native container.
 * Script calls arrive through invoke, publish and their web variants. Each call is logged, then
 * sent to the API manager, a lifecycle handler, or the event listener as a page or web
 * subscription. injectPackageJs works out the page path, fetches that path's packages in the
 * background, and hands them on the UI thread to the subclass's loadPackages, which can use
 * loadPackageJs to gather scripts not yet loaded. All container state is reached through the
 * activity of the AppService passed in.
 */
package com.syvonix.lib.applet.jsengine

import android.webkit.ValueCallback

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.core.async.doAsync
import com.syvonix.lib.applet.core.packages.PackageHelper
import com.syvonix.lib.applet.remotedebug.RemoteDebugManager
import com.syvonix.lib.applet.main.GameManager
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.log.logSdkToService
import com.syvonix.lib.applet.modules.log.logServiceToSdk
import com.syvonix.lib.applet.page.view.vconsole.VConsoleHelper
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.service.JSEngine
import com.syvonix.lib.applet.utils.ext.orDefault
import com.syvonix.lib.applet.utils.ext.parseViewIds
import com.syvonix.lib.applet.utils.ext.toStringList
import com.syvonix.lib.applet.utils.packages.checkPackageLoaded

import java.io.File

import org.json.JSONObject

/**
 * jsengine 基础类
 */
internal abstract class AbsJSEngine(private val appService: AppService) : JSEngine {

    /**
     * Worked out lazily on first access, which is the first publish call, and fixed for the
     * engine's lifetime after that.
     */
    val useStandaloneVConsole: Boolean by lazy { VConsoleHelper.useStandaloneVConsole(getActivity()) }

    /**
     * Recomputed on every read from the current activity, config and app info, with nothing
     * cached.
     */
    override val isPackageLoaded: Boolean
        get() = checkPackageLoaded(
            getActivity(),
            getFinAppConfig(),
            getFinAppInfo()
        )

    override fun onDispose() {

    }

    override fun onStatusChanged(status: Int) {

    }

    /**
     * The params are stored on the container runtime before the JSON is built, so the runtime
     * holds the same start params that are sent to script.
     */
    fun buildStartParams(params: FinAppInfo.StartParams?): JSONObject? {
        getContainerRuntime().setStartParams(params)
        return createStartParamsJson(params, getAppConfig())
    }

    /**
     * Games skip this step entirely. The path is a non-blank pageURL from the start params, or
     * rootPath otherwise, with a leading "/" removed from either, so "/pages/index" becomes
     * "pages/index".
     */
    fun injectPackageJs() {
        if (getAppletContainer().isGame()) {
            FLog.d("AbsJSEngine", "injectPackageJss is game return")
            return
        }
        val defaultPath = getAppConfig().rootPath.removePrefix("/")
        var path = defaultPath
        val startParams = getFinAppInfo().startParams
        FLog.d("AbsJSEngine", "injectPackageJss startParams : $startParams")
        if (startParams != null) {
            startParams.pageURL?.let {
                if (it.isNotBlank()) {
                    path = it.removePrefix("/")
                }
            }
        }
        val packageHelper = getPackageHelper()
        // getPackage returns null when no package claims the path, and the fallback below handles
        // that case.
        var newPackage = packageHelper.getPackage(path)
        // When no package owns the path, the main package is used and the path becomes its first
        // non-blank page, or defaultPath if there is no main package or it lists no page.
        if (newPackage == null) {
            newPackage = packageHelper.getMainPackage()
            val firstPage = newPackage?.pages?.firstOrNull { !it.isNullOrBlank() }
            path = firstPage.orDefault { defaultPath }
        }
        FLog.d("AbsJSEngine", "injectPackageJss path : $path, pack : $newPackage")
        // The package lookup runs off the main thread, and both outcomes switch back with
        // runOnUiThread. The path and newPackage they capture are the values left after the
        // fallback.
        doAsync {
            packageHelper.getPackages(path, object : FinSimpleCallback<List<Package>>() {
                override fun onSuccess(result: List<Package>) {
                    FLog.d("AbsJSEngine", "injectPackageJss getPackages result : $result")
                    getActivity().runOnUiThread { loadPackages(result) }
                }

                override fun onError(code: Int, error: String?) {
                    FLog.e("AbsJSEngine", "getPageFile onError $code, $error")
                    getActivity().runOnUiThread { notifyPackageFailed(path, newPackage, code, error) }
                }
            })
        }
    }

    /**
     * "applyUpdate" is handled here and never reaches the API manager. Every other event is
     * wrapped with its callbackId so that the async result can come back through callback.
     */
    override fun invoke(event: String?, params: String?, callbackId: String?) {
        FLog.d(
            "AbsJSEngine",
            String.format("api invoke, event=%s, params=%s, callbackId=%s", event, params, callbackId)
        )
        logServiceToSdk(getFinAppInfo().appId, "invoke", event, params)
        if ("applyUpdate" == event) {
            applyUpdate()
        } else {
            appService.mApisManager.invokeApi(
                Event(event, params, callbackId),
                this
            )
        }
    }

    /**
     * This is the synchronous variant: there is no callbackId, and the API manager's return value
     * goes straight back to the caller.
     */
    override fun invoke(event: String?, params: String?): String? {
        logServiceToSdk(getFinAppInfo().appId, "invoke", event, params)
        return appService.mApisManager.invokeApiSync(Event(event, params))
    }

    /**
     * callbackId and result are inserted unquoted with %s, so result must already be JSON text.
     * For example, 3 and {"errMsg":"ok"} give
     * ServiceJSBridge.invokeCallbackHandler(3,{"errMsg":"ok"}).
     */
    override fun callback(callbackId: String?, result: String?) {
        logServiceToSdk(getFinAppInfo().appId, "callback", null, result)
        val js = String.format(
            "javascript:ServiceJSBridge.invokeCallbackHandler(%s,%s)",
            callbackId, result
        )
        this.logToService(js, false)
    }

    /**
     * In this class the call is only logged, and no API dispatch happens.
     */
    override fun webInvoke(event: String?, params: String?, callbackId: String?) {
        logServiceToSdk(getFinAppInfo().appId, "webInvoke", event, params)
    }

    /**
     * This builds the same kind of script as callback, but for FinChatJSBridge's web callback
     * handler.
     */
    override fun webCallback(callbackId: String?, result: String?) {
        logServiceToSdk(getFinAppInfo().appId, "webCallback", null, result)
        val js = String.format(
            "javascript:FinChatJSBridge.webInvokeCallbackHandler(%s,%s)",
            callbackId,
            result
        )
        this.logToService(js, false)
    }

    override fun publish(event: String?, params: String?, viewIds: String?) {
        FLog.d(
            "AbsJSEngine", String.format(
                "service(" + id + ") publish(), event=%s, params=%s, viewIds=%s",
                event, params, viewIds
            )
        )
        logServiceToSdk(getFinAppInfo().appId, "publish", event, params)
        // 独立vConsole已处理的事件不再分发
        if (useStandaloneVConsole && getAppletContainer().getStandaloneVConsole()
                .handlePublish(event, params, viewIds)
        ) {
            return
        }
        // Handling the null case here lets the else branch treat event as non-null. Any name not
        // listed, including canvas events, goes to notifyPageSubscribe.
        when (event) {
            "custom_event_onLaunchCalled" -> notifyLaunchCalled()
            "custom_event_appDataChange",
            "custom_event_initLogs",
            null -> notifyPageSubscribe(event, params, viewIds)
            "custom_event_H5_LOG_MSG" -> FLog.d("AbsJSEngine", params)
            "custom_event_serviceReady" -> onServiceReady(params)
            "custom_event_serviceStart" -> onServiceStart(params)
            "custom_event_gameServiceReady" -> onGameServiceReady()
            "custom_event_gameConfigUpdate" -> onGameConfigUpdate(params)
            else -> {
                if (event.contains("custom_event_canvas")) {
                    notifyPageSubscribe(event, params, viewIds)
                } else {
                    notifyPageSubscribe(event, params, viewIds)
                }
            }
        }
    }

    /**
     * Web publishes skip the vConsole check and the routing by event name, and all of them go to
     * web subscribers.
     */
    override fun webPublish(event: String?, params: String?, viewIds: String?) {
        FLog.d(
            "AbsJSEngine", String.format(
                "service webPublish(), event=%s, params=%s, viewIds=%s",
                event, params, viewIds
            )
        )
        logServiceToSdk(getFinAppInfo().appId, "webPublish", event, params)
        notifyWebSubscribe(event, params, viewIds)
    }

    /**
     * In this class the script is recorded in the log, and nothing is run.
     */
    override fun evaluateJavascript(js: String, valueCallback: ValueCallback<String>?) {
        logSdkToService(getFinAppInfo().appId, js)
    }

    /**
     * @param js         js脚本
     * @param isService  为true时记录日志
     */
    override fun logToService(js: String, isService: Boolean) {
        // Scripts passed with isService false, as callback and webCallback do, are not logged
        // here.
        if (isService) logSdkToService(getFinAppInfo().appId, js)
    }

    private fun applyUpdate() {
        getEventListener().onApplyUpdate()
    }

    fun notifyLaunchCalled() {
        getEventListener().onLaunchCalled()
    }

    /**
     * A null params is ignored, and any other string is passed unchanged to the GameManager for
     * the current activity.
     */
    open fun onGameConfigUpdate(params: String?) {
        params?.apply { GameManager.getInstance(getActivity()).updateGameConfig(this) }
    }

    /**
     * The ready flag on appService makes repeat ready events notify GameManager only once.
     * onServiceReady checks and sets the same flag, so whichever ready event comes first is the
     * one acted on.
     */
    open fun onGameServiceReady() {
        if (appService.isServiceReady()) {
            return
        }
        appService.setServiceReady(true)
        GameManager.getInstance(getActivity()).notifyServiceReady()
    }

    /**
     * The flag is set before the lifecycle is told, so a second serviceReady is dropped. Remote
     * debugging is attached only for a DebuggableJSEngine whose appType is "remoteDebug".
     */
    fun onServiceReady(params: String?) {
        FLog.d("AbsJSEngine", "onEventServiceReady params=$params")
        if (appService.isServiceReady()) {
            return
        }
        appService.setServiceReady(true)
        getAppletContainer().getServiceManager().getServiceLifecycle().onServiceReady(getEventListener(), params)
        if (this is DebuggableJSEngine && getFinAppInfo().appType == "remoteDebug") {
            RemoteDebugManager.attachRuntime(id)
        }
    }

    /**
     * This has no ready-style guard, so each serviceStart event is passed on.
     */
    fun onServiceStart(params: String?) {
        FLog.d("AbsJSEngine", "onEventServiceStart params=$params")
        getAppletContainer().getServiceManager().getServiceLifecycle().onServiceStart(
            getEventListener(),
            params
        )
    }

    /**
     * For each package, this reads its config JSON under the package directory and takes the
     * "lazyCodes" array when lazy loading is on, or "links" otherwise. Links already loaded are
     * dropped, and the rest are recorded as loaded, so a second call for the same packages returns
     * nothing new. A package with a missing or malformed config adds an empty list instead of
     * failing the whole call. The results are joined in package order.
     */
    fun loadPackageJs(packages: List<Package>): List<String> {
        val packageHelper = getPackageHelper()
        val rootPath = packageHelper.getPackageDir()
        val isLazyLoading = getFinAppInfo().isLazyLoading()
        return packages.map {
            try {
                val packageRootPath = PackageHelper.getConfigPath(it)
                val text = File("$rootPath/$packageRootPath").readText()
                val jsonObject = JSONObject(text)
                val key = if (isLazyLoading) "lazyCodes" else "links"
                val links = jsonObject.optJSONArray(key)?.toStringList()?.map { link ->
                    // appservice.app.js 换成对应包的路径
                    if (link == "appservice.app.js") {
                        PackageHelper.getServiceJsPath(it)
                    } else {
                        link
                    }
                }?.filter { item -> !packageHelper.isJsLoaded(item) }
                FLog.d("AbsJSEngine", "loadPackageJs $key : $links")
                // Links are recorded as loaded here, before the subclass has injected them.
                packageHelper.recordLoadedJs(links)
                links ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList<String>()
            }
        }.flatten()
    }

    /**
     * Subclasses inject the given packages. injectPackageJs calls this on the UI thread.
     */
    abstract fun loadPackages(packages: List<Package>)

    fun notifyPackageFailed(path: String, pack: Package?, errorCode: Int, errorMsg: String?) {
        getEventListener().onGetPackageFailed(path, pack, errorCode, errorMsg)
    }

    /**
     * viewIds arrives as a string and is turned into ids by parseViewIds before it reaches the
     * listener.
     */
    fun notifyPageSubscribe(event: String?, params: String?, viewIds: String?) {
        getEventListener().notifyPageSubscribeHandler(event, params, parseViewIds(viewIds))
    }

    fun notifyWebSubscribe(event: String?, params: String?, viewIds: String?) {
        getEventListener().notifyWebSubscribeHandler(event, params, parseViewIds(viewIds))
    }

    /**
     * This sends in the other direction, from native code to the service layer.
     */
    fun dispatchToService(event: String?, params: String?) {
        appService.dispatchEvent(event, params)
    }

    fun getPackageHelper() = getContainerRuntime().getPackageHelper()

    fun getContainerRuntime() = getAppletContainer().getContainerRuntime()

    fun getFinAppInfo(): FinAppInfo = getAppletContainer().getFinAppInfo()

    fun getAppConfig(): AppConfig = getAppletContainer().getAppConfig()

    fun getFinAppConfig() = getAppletContainer().getFinAppConfig()

    /**
     * The getters above this one all go through this call, so they reflect whichever container the
     * activity holds at the moment of the call.
     */
    fun getAppletContainer() = getActivity().finAppletContainer

    fun getAppService() = appService

    fun getEventListener() = appService.mEventListener

    fun getActivity() = appService.getActivity()

    fun getWebView() = getContainerRuntime().getWebView()

    companion object {
        // The path is pageURL, or rootPath if that is absent, with a trailing ".html" removed, so
        // "pages/index.html" becomes "pages/index". With null params, only the path is set.
        fun createStartParamsJson(params: FinAppInfo.StartParams?, appConfig: AppConfig): JSONObject {
            val startParamsJson = JSONObject()
            if (params == null) {
                startParamsJson.put("path", appConfig.rootPath.removeSuffix(".html"))
                return startParamsJson
            }
            startParamsJson.put(
                "path", params.pageURL
                    .orDefault { appConfig.rootPath }
                    .removeSuffix(".html")
            )
            val query: String? = params.launchParams
            // The launchParams "a=1&b=&c" give the query {"a":"1","b":""}. "c" is skipped because
            // it has no "=", and so is any pair that starts with "=", whose index is 0. A repeated
            // key keeps its last value because put replaces the earlier one.
            if (!query.isNullOrBlank()) {
                val queryParamArr = params.launchParams.split("&".toRegex()).toTypedArray()
                val queryJson = JSONObject()
                queryParamArr.forEach {
                    if (it.indexOf("=") > 0) {
                        // Everything after the first "=" becomes the value, so "a=b=c" gives
                        // "b=c", and "a=" gives an empty string.
                        val paramArr = it.split("=".toRegex(), 2)
                        queryJson.put(paramArr[0], paramArr[1])
                    }
                }
                startParamsJson.put("query", queryJson)
            }
            // referrerInfo is converted with toString and parsed again, so its toString must
            // produce a JSON object, or the JSONObject constructor throws.
            params.referrerInfo?.apply {
                startParamsJson.put("referrerInfo", JSONObject(this.toString()))
            }
            return startParamsJson
        }
    }
}
