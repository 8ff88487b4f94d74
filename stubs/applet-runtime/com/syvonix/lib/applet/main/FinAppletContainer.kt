// Stand-in for the runtime's FinAppletContainer: what one open applet is made of (its info, settings, folders,
// pages and service) and the page events its pages answer. Its page layer draws no web page here (no WebView
// runs an applet page): pages are kept as a stack of paths with their title.
package com.syvonix.lib.applet.main

import app.autostart.AutoStart
import app.runtime.host.lifecycle.state.step.route.RouteAppLaunch
import app.runtime.host.lifecycle.state.step.route.RouteAutoReLaunch
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.api.AppletApisManager
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.core.packages.PackageHelper
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.jsengine.AppService
import com.syvonix.lib.applet.main.load.IFinAppletLoader
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.page.view.vconsole.StandaloneVConsole

class FinAppletContainer(private val activity: FinAppHomeActivity) {

    class ServiceLifecycle {
        fun onServiceReady(listener: IFinAppletLoader, params: String?) = listener.onServiceReady()
        fun onServiceStart(listener: IFinAppletLoader, params: String?) = listener.onServiceStart()
    }

    class ServiceManager {
        private val lifecycle = ServiceLifecycle()
        fun getServiceLifecycle(): ServiceLifecycle = lifecycle
    }

    class ContainerRuntime(private val container: FinAppletContainer) {
        private var startParams: FinAppInfo.StartParams? = null
        private val helper by lazy { PackageHelper(container.getAppletPath()) }
        fun setStartParams(params: FinAppInfo.StartParams?) { startParams = params }
        fun getStartParams(): FinAppInfo.StartParams? = startParams
        fun getPackageHelper(): PackageHelper = helper
        fun getWebView(): Any? = null
    }

    private var finAppInfo: FinAppInfo = activity.mFinAppInfo
    private val finAppConfig: FinAppConfig = FinAppClient.finAppConfig ?: FinAppConfig()
    private val pageHost = AppletPageHost(activity)
    private val runtime = AppletRuntime(this)
    private val loadingManager = AppletLoadingManager()
    private val serviceManager = ServiceManager()
    private val containerRuntime = ContainerRuntime(this)
    private val vConsole = StandaloneVConsole()
    private var appletPath: String = activity.mAppConfig.getMiniAppSourcePath(activity)
    private var launchPath: String = appletPath
    private var relaunched = false
    var created = false
        private set
    var apisManager: ApisManager? = null
        private set
    var appletApisManager: AppletApisManager? = null
        private set
    var appService: AppService? = null
        private set

    fun getFinAppInfo(): FinAppInfo = finAppInfo
    fun getFinAppConfig(): FinAppConfig = finAppConfig
    fun getFinStoreConfig(): FinStoreConfig = finAppInfo.finStoreConfig ?: FinStoreConfig()

    /** The applet's store settings as JSON text (getFinstoreConfig); empty when it came from no store. */
    fun Y(): String = finAppInfo.finStoreConfig?.let { gSon.toJson(it) }.orEmpty()
    fun getAppConfig(): AppConfig = activity.mAppConfig
    fun getAppletPath(): String = appletPath
    fun getLaunchPath(): String = launchPath
    fun getAppletPageHost(): AppletPageHost? = pageHost
    fun getAppletLoadingManager(): AppletLoadingManager? = loadingManager
    fun getAppletRuntime(): AppletRuntime = runtime
    fun getTopPage(): AppletPageHost.Page? = pageHost.topPage()
    fun getServiceManager(): ServiceManager = serviceManager
    fun getContainerRuntime(): ContainerRuntime = containerRuntime
    fun getStandaloneVConsole(): StandaloneVConsole = vConsole
    fun isGame(): Boolean = finAppInfo.isGame
    fun isPreloaded(): Boolean = false
    fun isRelaunch(): Boolean = relaunched

    fun prepare(appId: String?, appletPath: String, launchPath: String, config: FinAppConfig) {
        this.appletPath = appletPath
        this.launchPath = launchPath
    }

    fun prepareWebViews() {
    }

    fun setupApplet(appletApisManager: AppletApisManager, apisManager: ApisManager, appService: AppService) {
        this.appletApisManager = appletApisManager
        this.apisManager = apisManager
        this.appService = appService
    }

    fun setupGame(appService: AppService, apisManager: ApisManager) {
        this.apisManager = apisManager
        this.appService = appService
    }

    fun setupOfflineWeb(apisManager: ApisManager) {
        this.apisManager = apisManager
    }

    fun showOfflineWeb() {
        pageHost.push(finAppInfo.startParams?.pageURL ?: getAppConfig().rootPath)
    }

    fun onCreated() {
        created = true
        AutoStart(activity)
        getAppConfig().initialize()
        RouteAppLaunch(activity)
        pageHost.push(finAppInfo.startParams?.pageURL ?: getAppConfig().rootPath)
    }

    fun onPageReady(path: String?) {
    }

    fun onPageEvent(event: String?, data: String?, isWeb: Boolean, callback: ICallback?) {
        pageHost.onPageEvent(event, data, callback)
    }

    fun relaunch() {
        relaunched = true
        RouteAutoReLaunch(activity)
        pageHost.reLaunch(getAppConfig().rootPath)
    }

    fun relaunchWith(info: FinAppInfo) {
        reloadFinAppInfo(info)
        relaunch()
    }

    fun reloadFinAppInfo(info: FinAppInfo) {
        finAppInfo = info
        activity.mFinAppInfo = info
    }
}
