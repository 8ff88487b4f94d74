// Stand-in for the runtime's per-applet runtime record: launch time, start params, the package loader and the
// performance trace of one open applet (kept in memory).
package com.syvonix.lib.applet.main

import android.app.Application
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.sdk.model.Performance

class AppletRuntime(private val container: FinAppletContainer) {

    class PerformanceManager {
        val started: MutableList<Performance> = mutableListOf()
        val ended: MutableList<Performance> = mutableListOf()
        fun traceEventStart(performance: Performance) { started.add(performance) }
        fun traceEventEnd(performance: Performance) { ended.add(performance) }
    }

    inner class PackageLoader {
        fun loadPackages() {
            container.getContainerRuntime().getPackageHelper().load()
        }

        fun loadGamePackages(callback: FinCallback<List<Package>>) {
            callback.onSuccess(container.getContainerRuntime().getPackageHelper().load())
        }
    }

    private var launchTime = 0L
    private var domReady = false
    private val performanceManager = PerformanceManager()
    private val packageLoader = PackageLoader()

    val finAppInfo: FinAppInfo get() = container.getFinAppInfo()

    fun init(application: Application) {}

    /** The applet launched: its launch time, unless one is set. */
    fun goto__3() {
        if (launchTime == 0L) launchTime = System.currentTimeMillis()
    }
    fun getLaunchTime(): Long = launchTime
    fun setLaunchTime(time: Long) { launchTime = time }
    fun getStartParams(): FinAppInfo.StartParams? = container.getContainerRuntime().getStartParams() ?: container.getFinAppInfo().startParams
    fun isHotLaunch(): Boolean = false
    fun onDomReady() { domReady = true }
    fun getPackageLoader(): PackageLoader = packageLoader
    fun getPerformanceManager(): PerformanceManager = performanceManager
}
