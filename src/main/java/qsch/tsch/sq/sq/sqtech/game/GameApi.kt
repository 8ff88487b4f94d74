/*
 * Exposes the single async event "createLoadSubPackageTask". Its handler checks moduleName and at
 * once answers success with a loadTaskId. It then starts the load with a SubpackageLoadCallback,
 * whose task classes later report progress, failure or success on the UI thread. A later failure
 * calls onFail on the same callback that already received the onSuccess answer.
 */
package qsch.tsch.sq.sq.sqtech.game

import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.game.c
import com.syvonix.lib.applet.g.h.a
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import miniapp.runtime.core.bridge.handler.base.ApiHandler
import miniapp.runtime.core.bridge.handler.base.ApiHandlerBase
import miniapp.runtime.core.bridge.util.common.ActivityUtils

class GameApi(val activity: FinAppHomeActivity) : c(activity) {
    val handlers: Map<String, ApiHandler> = mapOf(
        "createLoadSubPackageTask" to createLoadSubPackageTask()
    )

    override fun a(): Map<String, ApiHandler> {
        return handlers
    }

    override fun apis(): Array<String> {
        return arrayOf("createLoadSubPackageTask")
    }

    private fun createLoadSubPackageTask(): ApiHandler {
        return object : ApiHandlerBase() {
            override fun invokeAsync(event: String, jsonParam: JSONObject, callback: ICallback) {
                val moduleName = jsonParam.getString("moduleName")
                // An empty moduleName fails at once, and no load is started.
                if (moduleName.isNullOrEmpty()) {
                    callback.onFail(apiFail(event, "moduleName is empty"))
                } else {
                    // The task id is moduleName.hashCode(), so the same name always yields the
                    // same id; for example, "a" gives 97. Success is sent before loading begins.
                    callback.onSuccess(apiOk(event).put("loadTaskId", moduleName.hashCode()))
                    loadSubpackage(moduleName, event, callback)
                }

            }
        }
    }

    /**
     * Starts the load on the container chain, passing a callback that carries this module, the
     * name, the callback, the event and monitorInfo.
     */
    fun loadSubpackage(moduleName: String, event: String, callback: ICallback) {
        // The same object becomes the callback's state, which SubpackageProgressTask later checks
        // before it reports progress.
        val monitorInfo = a.sqtech(0, 0)
        val homeActivity = sqtech()
        // The activity is checked before its container is used.
        ActivityUtils.checkActivity(homeActivity)
        val loadResult = homeActivity.finAppletContainer.M().b().sq(
            moduleName,
            SubpackageLoadCallback(
                this@GameApi,
                moduleName,
                callback,
                event,
                monitorInfo,
            )
        )
        // These values are copied from loadResult only after the call that starts the load has
        // returned.
        monitorInfo.sqtech(loadResult.sq())
        monitorInfo.stech(loadResult.qtech())
    }
}
