/*
 * Runs the start-up and the runtime of one applet inside a FinAppHomeActivity. onCreate picks a
 * load path through the load entry, based on the applet's source and type. The load entry's
 * callbacks for applet info and service download then feed the update manager and finally
 * waitForIdleAndStart, which runs initApplet at most once. initApplet builds the API managers and
 * the JS AppService, syncs packages and hands off to the container, while the state manager
 * advances on sync success, service start and service readiness. Lifecycle calls and service
 * events reach the managers only through runIfServiceReady, which tests a flag set at the start of
 * initApplet.
 */
package com.syvonix.lib.applet.main.loader

import android.content.Intent
import android.os.Build
import android.os.Looper
import android.webkit.ValueCallback
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.api.AppletApisManager
import com.syvonix.lib.applet.arch.lifecycle.LifecycleState
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.remotedebug.RemoteDebugManager
import com.syvonix.lib.applet.framework.isFrameworkAvailable
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.launch.IdleLaunchPolicy
import com.syvonix.lib.applet.lifecycle.LifecycleObserver
import com.syvonix.lib.applet.main.AppletLoadingManager
import com.syvonix.lib.applet.main.AppletPageHost
import com.syvonix.lib.applet.main.AppletRuntime
import com.syvonix.lib.applet.main.AppletUpdateManager
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.FinAppletContainer
import com.syvonix.lib.applet.main.GameManager
import com.syvonix.lib.applet.main.event.FinAppletEventManager
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback
import com.syvonix.lib.applet.main.isExternalSourceApplet
import com.syvonix.lib.applet.main.isLocalApplet
import com.syvonix.lib.applet.main.isLocalAssetsApplet
import com.syvonix.lib.applet.main.load.FinAppletLoadEntry
import com.syvonix.lib.applet.main.load.IFinAppletLoadEntry
import com.syvonix.lib.applet.main.load.IFinAppletLoader
import com.syvonix.lib.applet.main.state.FinAppletStateManager
import com.syvonix.lib.applet.main.state.IFinAppletStateManager
import com.syvonix.lib.applet.main.status.states.FailedState
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.store.FinAppletType
import com.syvonix.lib.applet.rest.api.AppletApiClient
import com.syvonix.lib.applet.rest.http.ApiCall
import com.syvonix.lib.applet.rest.http.ApiCallback
import com.syvonix.lib.applet.rest.http.HttpResponse
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.rest.model.PrivacySetting
import com.syvonix.lib.applet.sdk.model.Performance
import com.syvonix.lib.applet.jsengine.AppService
import com.syvonix.lib.applet.storage.db.ReportDatabase
import com.syvonix.lib.applet.sync.AppletSyncer
import com.syvonix.lib.applet.sync.FinAppDownloader
import com.syvonix.lib.applet.utils.MainThreadHandler
import com.syvonix.lib.applet.utils.ext.formatWith
import com.syvonix.lib.applet.utils.ext.orDefault
import com.syvonix.lib.applet.utils.ext.orFallback
import com.syvonix.lib.applet.utils.ext.toQueryMap
import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * Reaches all shared configuration through the activity's container, so the activity must already
 * hold its container when this loader is constructed.
 */
internal class FinAppletLoader(private val activity: FinAppHomeActivity) :
    IFinAppletLoader {

    /**
     * Routes events raised by the load entry into recordEvent, leaving the page and timestamp to
     * the interface defaults, so they are both recorded and traced as performance events.
     */
    override val finAppletEventCallback: IFinAppletEventCallback by lazy {
        object : IFinAppletEventCallback {
            override fun onEvent(
                eventName: String,
                isPureNavigation: Boolean,
                kv: Map<String, Any?>?
            ) {
                recordEvent(eventName, isPureNavigation = isPureNavigation, kv = kv)
            }
        }
    }

    /**
     * Receives the event callback above, so every stage it reports passes through recordEvent.
     */
    val finAppletLoadEntry: IFinAppletLoadEntry by lazy {
        FinAppletLoadEntry(activity, finAppletEventCallback)
    }

    val finAppletEventManager: FinAppletEventManager by lazy {
        FinAppletEventManager()
    }

    override val finAppletStateManager: IFinAppletStateManager by lazy {
        FinAppletStateManager(activity)
    }

    /**
     * Unlike the lazy members, this is read once at construction from the container's runtime. It
     * holds launch time, DOM-ready tracking, the package loader and the performance tracer.
     */
    private val performanceManager: AppletRuntime = finAppletContainer.getAppletRuntime()

    val appletUpdateManager: AppletUpdateManager by lazy {
        AppletUpdateManager(activity)
    }

    override val finAppDownloader: FinAppDownloader by lazy {
        // Built lazily from the container's current configs on first use, which happens in
        // tryReuse or through the interface.
        FinAppDownloader(activity.application, finAppConfig, finStoreConfig)
    }

    private val finAppInfo: FinAppInfo
        get() = finAppletContainer.getFinAppInfo()

    private val finAppConfig: FinAppConfig
        get() = finAppletContainer.getFinAppConfig()

    private val appConfig: AppConfig
        get() = finAppletContainer.getAppConfig()

    private val finStoreConfig: FinStoreConfig
        get() = finAppletContainer.getFinStoreConfig()

    private val finAppletContainer: FinAppletContainer
        get() = activity.finAppletContainer

    private val appletPath: String
        get() = finAppletContainer.getAppletPath()

    private val launchPath: String
        get() = finAppletContainer.getLaunchPath()

    private val appletPageHost: AppletPageHost?
        get() = finAppletContainer.getAppletPageHost()

    /**
     * The non-null assertion throws if the container has no loading manager when onServiceLoading
     * runs.
     */
    private val appletLoadingManager: AppletLoadingManager
        get() = finAppletContainer.getAppletLoadingManager()!!

    /**
     * Stays uninitialised for offline web applets, because initApplet skips creating it in that
     * case. Callers check isServiceLoaded before touching it.
     */
    override lateinit var appService: AppService

    private lateinit var apisManager: ApisManager

    /**
     * Set by onServiceStart, so that onServiceReady does not advance the state a second time.
     */
    private var serviceStarted = false
    /**
     * Despite the name, this becomes true at the very start of initApplet. It gates every
     * forwarded call and also stops initApplet from running twice.
     */
    private var serviceReady = false
    private var appLoaded = false
    /**
     * Keeps onAudioInterruptionBegin and onAudioInterruptionEnd paired: a begin is sent at most
     * once per background period, and an end only after a begin.
     */
    private var audioInterrupted = false
    /**
     * Holds the latest onServiceReadyDone payload that arrived before AppService was ready. A
     * newer payload replaces an older one, and the value is flushed by onServiceReady.
     */
    private var pendingServiceData: String? = null
    /**
     * Set once a privacy setting request has been enqueued, whatever its outcome, so each loader
     * sends at most one request.
     */
    private var privacySettingRequested = false

    private var appletApisManager: AppletApisManager? = null
    private var lifecycleObserver: LifecycleObserver? = null

    /**
     * Stores the caller as referrerInfo, as {"appId": appId, "extraData": <url parsed as a JSON
     * object>}. A null url becomes an empty object; a url that is not a JSON object makes Gson
     * throw. Existing startParams are updated in place, otherwise new ones are created holding
     * only the referrer. fromAppId is read first and written back after, so it keeps its value
     * across the update.
     */
    override fun setOnVisibilityStateChangeCallback(appId: String, url: String?) {
        val fromAppId = finAppInfo.fromAppId
        val referrerInfo = JsonObject().apply {
            addProperty("appId", appId)
            add("extraData", gSon.fromJson(url ?: "{}", JsonObject::class.java))
        }
        if (finAppInfo.startParams != null) {
            finAppInfo.startParams?.referrerInfo = referrerInfo
        } else {
            finAppInfo.startParams = FinAppInfo.StartParams(null, null, null, referrerInfo)
        }
        finAppInfo.fromAppId = fromAppId
    }

    fun setServiceReady(serviceReady: Boolean) {
        this.serviceReady = serviceReady
    }

    override fun isServiceReady(): Boolean {
        return serviceReady
    }

    override fun isServiceLoaded(): Boolean {
        // True once appService has been assigned, which never happens for offline web applets.
        return this@FinAppletLoader::appService.isInitialized
    }

    /**
     * Lets the state manager move on to its next step. Called from both onServiceStart and
     * onServiceReady.
     */
    private fun continueStateFlag() = finAppletStateManager.continueState(false)

    private fun notifyAppEnterBackground() {
        // The lateinit check must come first: calling appService.isReady() before assignment would
        // throw.
        if (isServiceLoaded() && appService.isReady()) {
            runIfServiceReady(action = {
                appService.notifySubscribeHandler(
                    "onAppEnterBackground", "{\"mode\":\"hang\"}",
                    appletPageHost?.getCurrentPageId()
                )
                if (!audioInterrupted) {
                    appService.notifySubscribeHandler(
                        "onAudioInterruptionBegin",
                        "{\"mode\":\"hang\"}",
                        appletPageHost?.getCurrentPageId()
                    )
                    audioInterrupted = true
                }
            })
        }
    }

    /**
     * intent is the JSON page parameters built by getPageParams and is passed to the service
     * unchanged.
     */
    private fun notifyAppEnterForeground(intent: String?) {
        if (isServiceLoaded() && appService.isReady()) {
            runIfServiceReady(action = {
                appService.notifySubscribeHandler(
                    "onAppEnterForeground",
                    intent,
                    appletPageHost?.getCurrentPageId()
                )
                if (audioInterrupted) {
                    appService.notifySubscribeHandler(
                        "onAudioInterruptionEnd", JSONObject().toString(),
                        appletPageHost?.getCurrentPageId()
                    )
                    audioInterrupted = false
                }
            })
            // Zero means no launch time yet, so only the first foreground after launch sets it.
            // Later foregrounds keep the original value for recordUsageEvent.
            if (performanceManager.getLaunchTime() == 0L) {
                performanceManager.setLaunchTime(System.currentTimeMillis())
            }
        }
    }

    /**
     * Order matters here. The ready flag is set first so that waitForIdleAndStart cannot start a
     * second run. The API managers must exist before AppService takes apisManager. syncApp runs
     * before the container setup, so the sync callback may arrive after setup.
     */
    private fun initApplet() {
        FLog.d(TAG, "onCreate")
        setServiceReady(true)
        // Prepares the container with the applet's id, package path, launch path and config before
        // any views or services are created.
        finAppletContainer.prepare(finAppInfo.appId, appletPath, launchPath, finAppConfig)
        if (!finAppInfo.isOfflineWeb) {
            finAppletContainer.prepareWebViews()
        }

        apisManager = ApisManager(activity, this, appConfig)
        apisManager.initApis()

        // The non-game, non-offline branch at the end dereferences appletApisManager with !!, so
        // that case expects isApplet to be true here.
        if (finAppInfo.isApplet) {
            appletApisManager = AppletApisManager(activity, this, appConfig)
            appletApisManager!!.initApis()
        }

        if (finAppInfo.isGame) {
            GameManager.getInstance(activity).prepare()
        }

        if (!finAppInfo.isOfflineWeb) {
            appService = AppService(activity, this, apisManager)
        }

        // Registered after the managers exist. Registration reuses any observer already created.
        registerLifecycleObserver()

        performanceManager.init(activity.application)
        syncApp()

        if (finAppInfo.isOfflineWeb) {
            finAppletContainer.setupOfflineWeb(apisManager)
        } else if (finAppInfo.isGame) {
            finAppletContainer.setupGame(appService, apisManager)
        } else {
            finAppletContainer.setupApplet(appletApisManager!!, apisManager, appService)
        }

        finAppletContainer.onCreated()
    }

    private fun syncApp() {
        FLog.d(TAG, "sync app")
        // The callback turns the sync result into a state change: success loads the packages and
        // signals onSyncSuccess, while errors go to the state manager as non-recoverable (false).
        AppletSyncer().sync(activity, finAppInfo, object : FinSimpleCallback<Any?>() {

            override fun onSuccess(result: Any?) {
                // Offline web skips the framework and package checks entirely and only shows the
                // page and counts the use.
                if (finAppInfo.isOfflineWeb) {
                    finAppletContainer.showOfflineWeb()
                    updateLastUsed()
                    return
                }
                if (isFrameworkAvailable(activity, appletPath, launchPath)) {
                    if (finAppInfo.isGame) {
                        // Game packages load asynchronously, so success is signalled from the
                        // inner callback. Other applets load packages inline and signal right
                        // away.
                        performanceManager.getPackageLoader().loadGamePackages(object : FinSimpleCallback<List<Package>>() {

                            override fun onSuccess(result: List<Package>) {
                                val appletLoadingCallback = FinAppProcessClient.appletLoadingCallback
                                // A host loading callback that chooses to show custom content
                                // takes over, so onSyncSuccess is not sent. The use is still
                                // counted either way.
                                if (appletLoadingCallback == null ||
                                    !appletLoadingCallback.shouldShowCustomContent(finAppInfo)
                                ) {
                                    finAppletStateManager.onSyncSuccess()
                                }
                                updateLastUsed()
                            }

                            override fun onError(
                                statusCode: Int,
                                errorStr: String?
                            ) {
                                val msg = activity.getString(R.string.fin_applet_unzip_failed)
                                // The unzip-failed text is formatted with the configured applet
                                // wording before it is reported together with the loader's status
                                // code.
                                val errorMsg = msg.formatWith(finAppConfig.appletText)
                                finAppletStateManager.onError(
                                    Error(
                                        statusCode,
                                        "",
                                        errorMsg
                                    ), false
                                )
                            }
                        })
                    } else {
                        performanceManager.getPackageLoader().loadPackages()
                        val appletLoadingCallback = FinAppProcessClient.appletLoadingCallback
                        if (appletLoadingCallback == null ||
                            !appletLoadingCallback.shouldShowCustomContent(finAppInfo)
                        ) {
                            finAppletStateManager.onSyncSuccess()
                        }
                        updateLastUsed()
                    }
                } else {
                    // Reported with a fixed error code and an empty title when the framework files
                    // for this applet and launch path are not available.
                    val msg = activity.getString(R.string.fin_applet_framework_load_failed)
                    finAppletStateManager.onError(
                        Error(
                            13009,
                            "",
                            msg
                        ), false
                    )
                }
            }

            override fun onError(statusCode: Int, errorStr: String?) {
                // A null message becomes the default from orDefault and the title is empty.
                finAppletStateManager.onError(Error(statusCode, "", errorStr.orDefault()), false)
            }

            override fun onProgress(status: Int, data: String?) {
                FLog.d(TAG, "syncApp onProgress")
                when (status) {
                    // Progress status 103 is recorded as the unzip start and 104 as the unzip end.
                    // For 104, data carries the package size as a decimal string; a non-numeric
                    // string throws NumberFormatException from toLong.
                    103 -> {
                        recordEvent("unzip_applet_start", isPureNavigation = true)
                    }
                    104 -> {
                        recordEvent(
                            "unzip_applet_done",
                            isPureNavigation = true,
                            kv = mapOf("packageSize" to data?.toLong())
                        )
                    }
                }
            }
        })
    }

    private fun registerLifecycleObserver() {
        // Creates the observer only once, so a later call re-adds the same instance instead of a
        // new one.
        if (lifecycleObserver == null) {
            lifecycleObserver = AppletLifecycleObserver()
        }
        activity.lifecycleRegistry.addObserver(lifecycleObserver!!)
    }

    private fun unregisterLifecycleObserver() {
        lifecycleObserver?.let {
            activity.lifecycleRegistry.removeObserver(it)
        }
    }

    /**
     * Does nothing unless the host's loading callback exists and opts in for this applet. The UI
     * is shown on the UI thread, and the completion lambda ignores the result.
     */
    private fun showCustomContent(activity: FinAppHomeActivity) {
        val appletLoadingCallback = FinAppProcessClient.appletLoadingCallback
        if (appletLoadingCallback != null && appletLoadingCallback.shouldShowCustomContent(finAppInfo)) {
            activity.runOnUiThread {
                appletLoadingCallback.showCustomContent(finAppInfo, activity) { }
            }
        }
    }

    /**
     * Builds the foreground payload. Example with top page "pages/index.html?id=3": path is
     * "pages/index" and query is "id=3" passed through toQueryMap. With no top page but
     * startParams, it uses pageURL and launchParams. With neither, the map is empty.
     */
    private fun getPageParams(): Map<String, Any?> {
        val params = mutableMapOf<String, Any?>()
        val topPage = finAppletContainer.getTopPage()
        if (topPage != null) {
            // substringBefore keeps the whole string when there is no '?', and removeSuffix only
            // strips a trailing ".html".
            params["path"] = topPage.pagePath?.substringBefore("?")?.removeSuffix(".html")
            params["query"] = if (topPage.pagePath?.contains("?") == true) {
                topPage.pagePath.substringAfter("?").toQueryMap()
            } else {
                null
            }

            if (finAppInfo.startParams?.referrerInfo != null) {
                params["referrerInfo"] = finAppInfo.startParams?.referrerInfo
            }

            // Only added when true, so the key is absent rather than false on normal launches.
            if (finAppletContainer.isRelaunch()) {
                params["relaunch"] = true
            }
        } else if (finAppInfo.startParams != null) {
            params["path"] = finAppInfo.startParams.pageURL
            params["query"] = finAppInfo.startParams.launchParams?.toQueryMap()
            params["referrerInfo"] = finAppInfo.startParams?.referrerInfo
        }
        return params
    }

    /**
     * Counts a use of release applets only. For example, a stored applet with numberUsed 4 becomes
     * 5 with the current time, and a last-start record is written for the configured user. Applets
     * missing from the database are ignored.
     */
    private fun updateLastUsed() {
        if (finAppInfo.appType != "release") {
            return
        }
        val appId = finAppInfo.appId
        if (appId.isNullOrBlank()) {
            return
        }
        val appletDao = getAppletDb().appletDao()
        // Looks up the RELEASE row for appId; null means the applet was never stored.
        val applet = getAppletDb().appletDao().getApplet(appId, FinAppletType.RELEASE)
        if (applet != null) {
            applet.numberUsed += 1
            applet.timeLastUsed = System.currentTimeMillis()
            appletDao.update(applet)
            val lastStartDao = getAppletDb().lastStartDao()
            lastStartDao.record(applet, finAppConfig.userId)
        }
    }

    private fun getAppletDb() = ReportDatabase.getInstance(activity.application)

    /**
     * The state reacts at once. The foreground notification is posted to the main handler so it
     * runs after the current call returns, and it is skipped if the state has become failed by
     * then.
     */
    override fun onStart() {
        finAppletStateManager.getState().onStart()
        MainThreadHandler.getHandler().post {
            if (finAppletStateManager.getState() !is FailedState) {
                notifyAppEnterForeground(gSon.toJson(getPageParams()))
            }
        }
    }

    override fun onResume() {
        // Forwarding is skipped in the failed state, but the state itself is always told about the
        // resume.
        if (finAppletStateManager.getState() !is FailedState) {
            runIfServiceReady(action = {
                appletPageHost?.getCurrentPlayer()?.resume()
                apisManager.onResume()
                appletApisManager?.onResume()
            })
        }
        finAppletStateManager.getState().onResume()
    }

    override fun onPause() {
        // Unlike onResume there is no failed-state check here, so pauses reach the managers
        // whenever the ready flag is set.
        runIfServiceReady(action = {
            apisManager.onPause()
            appletApisManager?.onPause()
        })
        finAppletStateManager.getState().onPause()
    }

    override fun onDestroy() {
        // Remote debugging is stopped before anything else for remoteDebug applets.
        if (finAppInfo.appType == "remoteDebug") {
            RemoteDebugManager.stopRemoteDebug()
        }
        unregisterLifecycleObserver()

        // The managers and page host are destroyed only if initApplet ran. The state manager is
        // notified in every case.
        runIfServiceReady(action = {
            apisManager.onDestroy()
            appletApisManager?.onDestroy()
            appletPageHost?.onDestroy()
        })
        finAppletStateManager.getState().onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        runIfServiceReady(action = {
            apisManager.onNewIntent(intent)
            appletApisManager?.onNewIntent(intent)
        })
    }

    override fun onStop() {
        // Sends the background and audio-begin events to the service before the state sees the
        // stop.
        notifyAppEnterBackground()
        finAppletStateManager.getState().onStop()
    }

    /**
     * Each result goes to all three receivers: both API managers and the page host. callback is
     * not used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback?) {
        runIfServiceReady(action = {
            apisManager.onActivityResult(requestCode, resultCode, data)
            appletApisManager?.onActivityResult(requestCode, resultCode, data)
            appletPageHost?.onActivityResult(requestCode, resultCode, data)
        })
    }

    override fun onLaunchCalled() {
        FLog.d(TAG, "onLaunchCalled()")
        // The update manager is always driven on the UI thread, since these callbacks may come
        // from other threads.
        activity.runOnUiThread {
            appletUpdateManager.onLaunchCalled()
        }
    }

    override fun onServiceLoading() {
        FLog.d(TAG, "onServiceLoading()")
        appletLoadingManager.onServiceLoading(appService)
    }

    /**
     * continueState is skipped here when onServiceStart already called it. Any onServiceReadyDone
     * payload queued while the service was not ready is flushed before the page host is told.
     */
    override fun onServiceReady() {
        FLog.d(TAG, "onServiceReady()")
        if (!serviceStarted) {
            continueStateFlag()
        }
        dispatchServiceReadyDone(pendingServiceData, true)
        appletPageHost?.onServiceReady()
    }

    override fun onServiceStart() {
        FLog.d(TAG, "onServiceStart()")
        serviceStarted = true
        continueStateFlag()
    }

    override fun onApplyUpdate() {
        // Applying an update relaunches the container instead of reloading in place.
        finAppletContainer.relaunch()
    }

    override fun onGetPackageFailed(path: String?, pack: Package?, status: Int, ext: String?) {
        FLog.d(TAG, "onGetPackageFailed $path, $pack")

        // A null package means the page itself was not found; otherwise a subpackage download
        // failed. Either way ext, when present, becomes the message.
        if (pack == null) {
            finAppletStateManager.onError(
                Error(status, "", ext ?: activity.getString(R.string.fin_applet_page_not_found)),
                false
            )
        } else {
            val errorMsg = activity.getString(R.string.fin_applet_error_code_download_applet_subpackage_failed)
            // orFallback decides between ext and the subpackage-failure text.
            finAppletStateManager.onError(Error(status, "", ext.orFallback(errorMsg)), false)
        }
    }

    override fun onPageEvent(event: String?, data: String?, callback: ICallback?) {
        finAppletContainer.onPageEvent(event, data, false, callback)
    }

    override fun notifyPageSubscribeHandler(event: String?, data: String?, viewIds: IntArray?) {
        FLog.d(
            TAG, String.format(
                "notifyPageSubscribeHandler(%s, %s, %s)",
                viewIds?.contentToString(), event, data
            )
        )
        appletPageHost?.notifyPageSubscribeHandler(event, data, viewIds)
    }

    override fun notifyWebSubscribeHandler(event: String?, data: String?, viewIds: IntArray?) {
        FLog.d(
            TAG, String.format(
                "notifyWebSubscribeHandler(%s, %s, %s)",
                viewIds?.contentToString(), event, data
            )
        )
        appletPageHost?.notifyWebSubscribeHandler(event, data, viewIds)
    }

    override fun notifyServiceLoadPackageJs(
        packages: List<Package>,
        valueCallback: ValueCallback<String>
    ) {
        appService.loadPackageJs(packages, valueCallback)
    }

    override fun notifyServiceSubscribeHandler(event: String?, data: String?, viewId: Int) {
        // Events that arrive before AppService exists are dropped rather than queued.
        if (!isServiceLoaded()) return

        // Every event is forwarded first. Two event names then also drive page-ready and
        // cold-start tracking.
        runIfServiceReady(action = {
            FLog.d(TAG, String.format("notifyServiceSubscribeHandler('%s', %s, %s)", event, data, viewId))
            appService.notifySubscribeHandler(event, data, viewId)
            when (event) {
                "custom_event_PAGE_EVENT" -> {
                    if (!data.isNullOrBlank()) {
                        // data must be valid JSON, or JSONObject throws. The nested "data"
                        // object's eventName is read, and "__DOMReady" marks the page with that
                        // viewId as ready.
                        val dataJson = JSONObject(data).optJSONObject("data")
                        if ("__DOMReady" == dataJson?.optString("eventName")) {
                            val pageWebView = appletPageHost?.getPageWebView(viewId)
                            pageWebView?.let {
                                finAppletContainer.onPageReady(pageWebView.path)
                            }
                            performanceManager.onDomReady()
                        }
                    }
                }
                "DOMContentLoaded" -> {
                    FLog.d(TAG, "DOMContentLoaded")
                    // Only cold launches are checked. A hot launch never reports cold_start.
                    if (!performanceManager.isHotLaunch()) {
                        appletPageHost?.getPage(viewId)?.run {
                            val startParams = performanceManager.getStartParams()
                            // Start page: rootPath when there are no start params or pageURL is
                            // null or blank, otherwise pageURL.
                            var startPage: String = if (startParams == null) {
                                appConfig.rootPath
                            } else {
                                val appStartPage = startParams.pageURL ?: ""
                                if (appStartPage.isBlank()) appConfig.rootPath else appStartPage
                            }
                            // One leading slash is dropped so the start page matches the relative
                            // page path. Example: "/pages/home" becomes "pages/home", and a page
                            // path "pages/home.html" contains it, so cold_start is reported with
                            // that path. The check is a substring test, not equality.
                            if (startPage.startsWith("/")) {
                                startPage = startPage.substring(1)
                            }
                            val path = pagePath
                            if (path != null && path.contains(startPage)) {
                                // first screen of a cold start
                                finAppletStateManager.onLoadEvent("cold_start", path)
                            }
                        }
                    }
                }
            }
        })
    }

    override fun setAppLoaded(loaded: Boolean) {
        appLoaded = loaded
    }

    override fun isAppLoaded(): Boolean {
        return appLoaded
    }

    /**
     * Callable from any thread; the real start always runs on the UI thread.
     */
    override fun start() {
        activity.runOnUiThread {
            waitForIdleAndStart()
        }
    }

    private fun waitForIdleAndStart() {
        // After init, replays onStart and onResume for lifecycle states the activity has already
        // reached, so the foreground and resume work done by those callbacks also happens for the
        // new service.
        val startApplet = {
            initApplet()
            if (activity.lifecycleRegistry.getCurrentState().isAtLeast(LifecycleState.STARTED)) {
                onStart()
            }
            if (activity.lifecycleRegistry.getCurrentState().isAtLeast(LifecycleState.RESUMED)) {
                onResume()
            }
        }
        // on older devices the applet is initialized once the main thread is idle
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O &&
            !finAppletContainer.isPreloaded() &&
            IdleLaunchPolicy().shouldDefer(activity)
        ) {
            // Returning false removes the handler after one run. The ready flag is checked again
            // because another call may have started the applet while the handler waited.
            Looper.myQueue().addIdleHandler {
                if (!isServiceReady()) {
                    startApplet()
                }
                false
            }
        } else if (!isServiceReady()) {
            startApplet()
        }
    }

    /**
     * A null page records an app-level event, otherwise a page event, both with the given
     * timestamp. Known names then open or close a performance trace, and pure navigation events
     * also advance the state manager.
     */
    override fun recordEvent(
        eventName: String,
        page: String?,
        timestamp: Long,
        isPureNavigation: Boolean,
        kv: Map<String, Any?>?
    ) {
        if (page == null) {
            finAppletEventManager.recordEvent(this.finAppInfo.appId, eventName, timestamp)
        } else {
            finAppletEventManager.recordPageEvent(this.finAppInfo.appId, page, eventName, timestamp)
        }
        val performanceManager = this.performanceManager.getPerformanceManager()
        // The cast throws ClassCastException if a packageSize other than a Long is passed. Most
        // events carry none, and only the done events use it.
        val packageSize = kv?.get("packageSize") as Long?
        when (eventName) {
            "success" -> performanceManager.traceEventEnd(
                Performance("navigation", "appLaunch", startTime = timestamp)
            )
            "unzip_framework_start" -> {
                performanceManager.traceEventStart(
                    Performance("loadPackage", "unzipFramework", startTime = timestamp)
                )
            }
            "download_framework_start" -> {
                performanceManager.traceEventStart(
                    Performance("loadPackage", "downloadFramework", startTime = timestamp)
                )
            }
            "download_framework_done" -> {
                performanceManager.traceEventEnd(
                    Performance(
                        "loadPackage", "downloadFramework", startTime = timestamp,
                        packageSize = packageSize
                    )
                )
            }
            "launch_applet_done" -> {
                performanceManager.traceEventEnd(
                    Performance("inner", "processLaunch", startTime = timestamp)
                )
            }
            "get_applet_info_done" -> {
                performanceManager.traceEventEnd(
                    Performance("navigation", "appInfo", startTime = timestamp)
                )
            }
            "start" -> {
                performanceManager.traceEventStart(
                    Performance("navigation", "appLaunch", startTime = timestamp)
                )
            }
            "get_framework_info_done" -> {
                performanceManager.traceEventEnd(
                    Performance("navigation", "frameworkInfo", startTime = timestamp)
                )
            }
            "launch_applet_start" -> {
                performanceManager.traceEventStart(
                    Performance("inner", "processLaunch", startTime = timestamp)
                )
            }
            "get_applet_info_start" -> {
                performanceManager.traceEventStart(
                    Performance("navigation", "appInfo", startTime = timestamp)
                )
            }
            "unzip_framework_done" -> {
                performanceManager.traceEventEnd(
                    Performance(
                        "loadPackage", "unzipFramework", startTime = timestamp,
                        packageSize = packageSize
                    )
                )
            }
            "get_framework_info_start" -> {
                performanceManager.traceEventStart(
                    Performance("navigation", "frameworkInfo", startTime = timestamp)
                )
            }
            "unzip_applet_start" -> {
                // Applet and subpackage unzip share the unzipApp trace name; the page argument,
                // used as the package name, separates the entries. The download events below are
                // paired the same way.
                performanceManager.traceEventStart(
                    Performance("loadPackage", "unzipApp", page, timestamp, packageName = page)
                )
            }
            "unzip_applet_done" -> {
                performanceManager.traceEventEnd(
                    Performance(
                        "loadPackage", "unzipApp", page, timestamp, packageName = page,
                        packageSize = packageSize
                    )
                )
            }
            "download_applet_start" -> {
                performanceManager.traceEventStart(
                    Performance("loadPackage", "downloadPackage", page, timestamp, packageName = page)
                )
            }
            "download_applet_done" -> {
                performanceManager.traceEventEnd(
                    Performance(
                        "loadPackage", "downloadPackage", page, timestamp, packageName = page,
                        packageSize = packageSize
                    )
                )
            }
            "download_sub_package_start" -> {
                performanceManager.traceEventStart(
                    Performance("loadPackage", "downloadPackage", page, timestamp, packageName = page)
                )
            }
            "download_sub_package_done" -> {
                performanceManager.traceEventEnd(
                    Performance(
                        "loadPackage", "downloadPackage", page, timestamp, packageName = page,
                        packageSize = packageSize
                    )
                )
            }
            "unzip_sub_package_start" -> {
                performanceManager.traceEventStart(
                    Performance("loadPackage", "unzipApp", page, timestamp, packageName = page)
                )
            }
            "unzip_sub_package_done" -> {
                performanceManager.traceEventEnd(
                    Performance(
                        "loadPackage", "unzipApp", page, timestamp, packageName = page,
                        packageSize = packageSize
                    )
                )
            }
        }
        // Unknown event names still reach the event manager above and, when flagged, the state
        // manager, but start no trace.
        if (isPureNavigation) {
            finAppletStateManager.onLoadEvent(eventName)
        }
    }

    /**
     * Reports one usage record. Null ids and versions become empty strings, the current time fills
     * two positions, and the launch time comes from the runtime. It is zero if the applet never
     * came to the foreground.
     */
    override fun recordUsageEvent() {
        val currentTimeMillis = System.currentTimeMillis()
        eventRecorder.recordUsageEvent(
            finAppInfo.appId ?: "",
            finAppInfo.appVersion ?: "",
            finAppInfo.sequence,
            finAppInfo.isGrayVersion,
            finAppInfo.frameworkVersion ?: "",
            finAppInfo.groupId ?: "",
            finStoreConfig.apiServer,
            currentTimeMillis,
            performanceManager.getLaunchTime(),
            currentTimeMillis,
            finAppletContainer.getTopPage()?.pagePath ?: ""
        )
    }

    /**
     * Callback-carrying variant: it is dropped when the service is not loaded or not ready, and it
     * does no page-ready or cold-start tracking.
     */
    override fun notifyServiceSubscribeHandler(
        data: String?,
        tag: String?,
        viewId: Int,
        callback: ValueCallback<String>?
    ) {
        if (!isServiceLoaded()) {
            return
        }

        runIfServiceReady(action = {
            appService.notifySubscribeHandler(data, tag, viewId, callback)
        })
    }

    override fun onGetAppletInfoFailure(hasDownloadedApplet: Boolean, errCode: Int, title: String, message: String) {
        FLog.d(
            TAG,
            "onGetAppletInfoFailure errorCode=$errCode title=$title message=$message hasDownloadedApplet=$hasDownloadedApplet"
        )
        // The state gets the title and message as given. The update manager then learns that
        // applet info did not load, with the update flag set to false.
        finAppletStateManager.onError(Error(errCode, title, message), hasDownloadedApplet)
        activity.runOnUiThread {
            appletUpdateManager.onAppletInfoLoaded(hasDownloadedApplet, false)
        }
    }

    override fun onDownloadServiceFailure(hasDownloadedApplet: Boolean, errCode: Int, title: String, message: String) {
        // With an applet already downloaded, a service download failure only informs the update
        // manager. Otherwise it becomes a state error, using the default text when the message is
        // blank.
        if (!hasDownloadedApplet) {
            finAppletStateManager.onError(
                Error(
                    errCode, title, if (message.isNotBlank()) message else
                        activity.getString(R.string.fin_applet_service_exception_download_failed)
                ), false
            )
        }
        activity.runOnUiThread {
            appletUpdateManager.onServiceLoaded(hasDownloadedApplet, false)
        }
    }

    override fun onGetAppletInfoSuccess(hasDownloadedApplet: Boolean, onlyUpdateService: Boolean) {
        // The privacy request is made before the update manager hears about the info. It is
        // skipped if already requested or if the applet does not qualify.
        requestPrivacySetting()

        activity.runOnUiThread {
            appletUpdateManager.onAppletInfoLoaded(hasDownloadedApplet, onlyUpdateService)
        }
    }

    override fun onDownloadServiceSuccess(hasDownloadedApplet: Boolean) {
        activity.runOnUiThread {
            appletUpdateManager.onServiceLoaded(hasDownloadedApplet, true)
            // A downloaded service is the trigger to start, through the same once-only path as
            // start.
            waitForIdleAndStart()
        }
    }

    override fun onNetworkStatusChange(isConnected: Boolean, networkType: String) {
        if (!isServiceLoaded()) {
            return
        }

        runIfServiceReady(action = {
            val json = JsonObject().apply {
                addProperty("isConnected", isConnected)
                addProperty("networkType", networkType)
            }
            appService.notifySubscribeHandler(
                "onNetworkStatusChange",
                json.toString(),
                appletPageHost?.getCurrentPageId()
            )
        })
    }

    private fun requestPrivacySetting() {
        // Only remote, non-external applets whose privacySettingType is 2 are queried, and only
        // once.
        if (!finAppInfo.isLocalApplet() && !finAppInfo.isLocalAssetsApplet() &&
            !finAppInfo.isExternalSourceApplet() && finAppInfo.privacySettingType == 2 &&
            !privacySettingRequested
        ) {
            // The store config is sent as JSON together with the appId. The call is asynchronous,
            // and the flag below is set as soon as it is enqueued.
            AppletApiClient.get()
                .getAppletPrivacySetting(gSon.toJson(finAppInfo.finStoreConfig), finAppInfo.appId)
                .enqueue(object : ApiCallback<ApiResponse<PrivacySetting>> {
                    override fun onFailure(call: ApiCall<ApiResponse<PrivacySetting>>, t: Throwable) {
                        FLog.d("RestUtil", "request onFailure:" + t.localizedMessage)
                        FLog.e(TAG, "getAppletPrivacySetting fail", t)
                    }

                    override fun onResponse(
                        call: ApiCall<ApiResponse<PrivacySetting>>,
                        response: HttpResponse<ApiResponse<PrivacySetting>>
                    ) {
                        if (response.isSuccessful()) {
                            with(response.body() as ApiResponse<PrivacySetting>) {
                                // A successful response without data leaves the database
                                // untouched.
                                if (data != null) {
                                    ReportDatabase.getInstance(activity.application)
                                        .privacySettingDao().insert(data!!)
                                }
                            }
                            FLog.d(TAG, "getAppletPrivacySetting success")
                        } else {
                            FLog.d("RestUtil", "response is not successful:$response")
                            val errorObj = ApiError.convert(response)
                            val errorMsg = errorObj.errorMsg
                            // Falls back to the body error when the parsed error message is blank.
                            val msg = if (errorMsg.isBlank()) errorObj.bodyError else errorMsg
                            FLog.e(TAG, "getAppletPrivacySetting fail", Throwable(msg))
                        }
                    }
                })
            privacySettingRequested = true
        }
    }

    /**
     * Decides whether this activity can serve a new launch request. For remote applets, the type
     * must match and version markers must agree: the sequence for temporary, remote-debug and
     * review applets, and the codeId for trial and development applets. No update may be pending
     * either. Local applets are reused only when both version and type match; otherwise the
     * container relaunches with the new info and false is returned.
     */
    override fun tryReuse(finAppInfo: FinAppInfo): Boolean {
        // Swaps the container's app info for the incoming one without rebuilding the applet.
        val updateFinAppInfo = {
            activity.finAppletContainer.reloadFinAppInfo(finAppInfo)
        }
        if (!finAppInfo.isLocalAssetsApplet() && !finAppInfo.isLocalApplet()) {
            if (finAppInfo.appType != finAppletContainer.getFinAppInfo().appType) {
                return false
            }
            if (!finAppInfo.isExternalSourceApplet()) {
                if ((finAppInfo.appType == FinAppletType.TEMPORARY.value ||
                            finAppInfo.appType == FinAppletType.REMOTE_DEBUG.value ||
                            finAppInfo.appType == FinAppletType.REVIEW.value) &&
                    finAppInfo.sequence != finAppletContainer.getFinAppInfo().sequence
                ) {
                    return false
                }
                if ((finAppInfo.appType == FinAppletType.TRIAL.value ||
                            finAppInfo.appType == FinAppletType.DEVELOPMENT.value) &&
                    finAppInfo.codeId != finAppletContainer.getFinAppInfo().codeId
                ) {
                    return false
                }
            }
            // A pending update prevents reuse, even when all the markers above match.
            if (finAppDownloader.needUpdate(finAppInfo)) {
                return false
            }
            updateFinAppInfo()
            // Only the remote-applet path marks the app as loaded; the local path leaves the flag
            // as it was.
            setAppLoaded(true)
            return true
        }
        val appVersion = finAppInfo.appVersion
        val currentAppVersion = finAppletContainer.getFinAppInfo().appVersion
        val appType = finAppInfo.appType
        val currentAppType = finAppletContainer.getFinAppInfo().appType
        if (appVersion == currentAppVersion && appType == currentAppType) {
            updateFinAppInfo()
            return true
        }
        finAppletContainer.relaunchWith(finAppInfo)
        return false
    }

    /**
     * The single gate for forwarded work. The action runs with this loader as its receiver when
     * the ready flag is set; otherwise the fallback runs, if one was given. None of the calls in
     * this class pass a fallback.
     */
    override fun runIfServiceReady(
        action: IFinAppletLoader.() -> Unit,
        otherwise: (() -> Unit)?
    ) {
        if (isServiceReady()) {
            action.invoke(this)
        } else if (otherwise != null) {
            otherwise.invoke()
        }
    }

    /**
     * The state hears about creation first. Local-assets, local and external-source applets are
     * checked before appType. Only the two local kinds show the host's custom content before
     * loading.
     */
    override fun onCreate(finAppInfo: FinAppInfo) {
        FLog.d(TAG, "onCreate isLocalApplet appType=" + finAppInfo.appType)
        finAppletStateManager.getState().onCreate()
        if (finAppInfo.isLocalAssetsApplet()) {
            FLog.d(TAG, "onCreate isLocalAssetsApplet")
            showCustomContent(activity)
            finAppletLoadEntry.loadLocalAssetsApplet(finAppInfo)
            return
        }
        if (finAppInfo.isLocalApplet()) {
            FLog.d(TAG, "onCreate isLocalApplet")
            showCustomContent(activity)
            finAppletLoadEntry.loadLocalApplet(finAppInfo)
            return
        }
        if (finAppInfo.isExternalSourceApplet()) {
            finAppletLoadEntry.loadExternalSourceApplet(finAppInfo)
            return
        }
        when (finAppInfo.appType) {
            "remoteDebug" -> {
                finAppletLoadEntry.loadRemoteDebugApplet(finAppInfo)
                return
            }
            "review" -> {
                finAppletLoadEntry.loadReviewApplet(finAppInfo)
                return
            }
            "development" -> {
                finAppletLoadEntry.loadDevelopmentApplet(finAppInfo)
                return
            }
            "trial" -> {
                finAppletLoadEntry.loadTrialApplet(finAppInfo)
                return
            }
            "release" -> {
                finAppletLoadEntry.loadReleaseApplet(finAppInfo)
                return
            }
            "temporary" -> {
                finAppletLoadEntry.loadTemporaryApplet(finAppInfo)
                return
            }
        }
        // Any appType outside the six listed values fails fast with an exception instead of
        // leaving the activity without a load path.
        throw IllegalArgumentException("Unknown appType=" + finAppInfo.appType)
    }

    /**
     * When called from onServiceReady (true), data is ignored and only the queued payload is sent.
     * Otherwise data, or "{}" if null, is sent at once if AppService is ready, or queued.
     * appService must already be assigned here, because isReady is called on it.
     */
    override fun dispatchServiceReadyDone(data: String?, onServiceReady: Boolean) {
        if (onServiceReady) {
            pendingServiceData?.let {
                notifyServiceSubscribeHandler("onServiceReadyDone", it, 0)
                pendingServiceData = null
            }
        } else {
            if (appService.isReady()) {
                notifyServiceSubscribeHandler("onServiceReadyDone", data ?: "{}", 0)
            } else {
                pendingServiceData = data ?: "{}"
            }
        }
    }

    /**
     * Observer with no members of its own. It is created once and added to, or removed from, the
     * activity's lifecycle registry.
     */
    private class AppletLifecycleObserver : LifecycleObserver

    companion object {
        private const val TAG = "FinAppletLoader"
    }
}
