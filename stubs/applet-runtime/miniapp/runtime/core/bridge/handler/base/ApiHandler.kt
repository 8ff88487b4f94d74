// Stand-in for the runtime's API handler: one event's work, answered at once (sync) or through a callback (async);
// ApiHandlerBase reads the parameters as JSON and answers an async call with what the sync one gives.
package miniapp.runtime.core.bridge.handler.base

import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

interface ApiHandler {
    fun handleSync(event: String, params: String): String?
    fun handleAsync(event: String, params: String, callback: ICallback)
}

abstract class ApiHandlerBase : ApiHandler {

    open fun invokeSync(event: String, jsonParam: JSONObject): String? = null

    open fun invokeAsync(event: String, jsonParam: JSONObject, callback: ICallback) {
        val answer = invokeSync(event, jsonParam)
        if (answer == null) callback.onFail() else callback.onSuccess(JSONObject(answer))
    }

    override fun handleSync(event: String, params: String): String? = invokeSync(event, toJson(params))

    override fun handleAsync(event: String, params: String, callback: ICallback) =
        invokeAsync(event, toJson(params), callback)

    private fun toJson(params: String): JSONObject = if (params.isBlank()) JSONObject() else JSONObject(params)
}
