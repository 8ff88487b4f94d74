// Stand-in for the runtime's service engine: the app's bridge (AbsJSEngine) with no script engine under it.
// Calls reach the bridge as the engine delivers them; answers the bridge hands back to the script are kept in
// `callbacks` (by callback id), scripts it would run in `scripts`; none runs.
package com.syvonix.lib.applet.jsengine

import android.os.Bundle
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.rest.model.Package

internal class ServiceJSEngine(appService: AppService) : AbsJSEngine(appService), DebuggableJSEngine {

    override val id: String = System.identityHashCode(this).toString()

    val callbacks: MutableMap<String?, String?> = linkedMapOf()
    val webCallbacks: MutableMap<String?, String?> = linkedMapOf()
    val scripts: MutableList<String> = mutableListOf()

    override fun initEngine(params: Bundle) {
    }

    override fun callback(callbackId: String?, result: String?) {
        super.callback(callbackId, result)
        callbacks[callbackId] = result
    }

    override fun webCallback(callbackId: String?, result: String?) {
        super.webCallback(callbackId, result)
        webCallbacks[callbackId] = result
    }

    override fun loadPackages(packages: List<Package>) {
        scripts.addAll(loadPackageJs(packages))
    }

    override fun loadScript(js: String, url: String, debug: Boolean) {
        scripts.add(url)
    }

    override fun runScript(js: String, debug: Boolean) {
        scripts.add(js)
    }

    override fun setLaunchParams(params: FinAppInfo.StartParams?) {
        buildStartParams(params)
    }

    override fun onDestroy() {
    }
}
