// Stand-in for the runtime's per-Activity package tool (main.i, got with i.qch.sq(activity)): it tells the service
// script how a sub package's load goes ("onLoadSubPackageTaskStateChange", by the task id the game was given:
// the module name's hash), runs a loaded sub package's script in the service engine, and on a cold start has the
// service load the first page's package.
package com.syvonix.lib.applet.main

import org.json.JSONObject
import java.io.File
import java.util.WeakHashMap

class i private constructor(private val activity: FinAppHomeActivity) {

    private fun notifyService(data: JSONObject) {
        activity.finAppletContainer.appService?.notifySubscribeHandler(EVENT, data.toString(), null)
    }

    /** A sub package's final state ("success" or "fail"). */
    fun qsch(moduleName: String, state: String) {
        notifyService(JSONObject().put("loadTaskId", moduleName.hashCode()).put("state", state))
    }

    /** A sub package's load progress in percent and bytes. */
    fun tsch(moduleName: String, progress: Int, writtenLen: Int, totalLen: Int) {
        notifyService(
            JSONObject().put("loadTaskId", moduleName.hashCode()).put("state", "progressUpdate")
                .put("progress", progress).put("totalBytesWritten", writtenLen)
                .put("totalBytesExpectedToWrite", totalLen)
        )
    }

    /** A cold start: the service loads the scripts of the first page's package. */
    fun throw__2() {
        activity.finAppletContainer.appService?.jsEngine?.injectPackageJs()
    }

    /** Runs a loaded sub package's script (a file of the applet's package) in the service engine. */
    fun qech(file: File) {
        val service = activity.finAppletContainer.appService ?: return
        val helper = activity.finAppletContainer.getContainerRuntime().getPackageHelper()
        val url = file.relativeTo(File(helper.getPackageDir())).path
        if (helper.isJsLoaded(url)) return
        helper.recordLoadedJs(listOf(url))
        service.jsEngine.loadScript(file.readText(), url, false)
    }

    companion object qch {
        private const val EVENT = "onLoadSubPackageTaskStateChange"
        private val tools = WeakHashMap<FinAppHomeActivity, i>()

        fun sq(activity: FinAppHomeActivity): i = synchronized(tools) { tools.getOrPut(activity) { i(activity) } }
    }
}
