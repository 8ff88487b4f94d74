/*
 * Sends the applet's "request" calls through a RequestModule that is built lazily, and chooses
 * whether each request runs on the current network or on a cellular one. When forceCellularNetwork
 * is true, the request goes out directly if cellular is already active, fails if the device has no
 * cellular network, or waits for a cellular network to be requested. cancelRequest and onDestroy
 * use the same module.
 */
package com.syvonix.lib.applet.api.request

import android.content.Context
import android.os.Build
import qsch.qtech.qtech.user.NetworkUtils
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.forceCellularNetworkError
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import org.json.JSONObject

class RequestApi(context: Context, appContext: FinAppContext) : BaseApi(context) {

    /**
     * RequestModuleProvider is itself a () -> RequestModule, so it serves as the lazy initializer
     * and the module is created on first access.
     */
    private val requestModuleHandler by lazy(RequestModuleProvider(context, appContext))

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "request" -> {
                val forceCellularNetwork = param.optBoolean("forceCellularNetwork", false)
                if (forceCellularNetwork) {
                    when {
                        NetworkUtils.isCellular(context) -> {
                            requestModuleHandler.sendRequest(event, param, callback, null)
                        }
                        // Cellular exists here but is not the active network, so the else branch
                        // has to request it explicitly.
                        !NetworkUtils.hasCellularNetwork(context) -> {
                            forceCellularNetworkError(callback)
                        }
                        else -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                // The callback receives the cellular network or null. Its
                                // socketFactory binds the request's sockets to that network
                                // instead of the default one.
                                NetworkUtils.requestCellularNetwork(context) {
                                    if (it != null) {
                                        requestModuleHandler.sendRequest(event, param, callback, it.socketFactory)
                                    } else {
                                        forceCellularNetworkError(callback)
                                    }
                                }
                            } else {
                                forceCellularNetworkError(callback)
                            }
                        }
                    }
                } else {
                    requestModuleHandler.sendRequest(event, param, callback, null)
                }
            }

            else -> {
                // Any event other than "request" fails immediately.
                callback.onFail()
            }
        }
    }

    override fun apis(): Array<String> {
        return arrayOf(
            "request"
        )
    }

    override fun onDestroy() {
        requestModuleHandler.cancelAllRequests()
    }

    fun cancelRequest(taskId: String) {
        requestModuleHandler.cancelRequest(taskId)
    }

}
