/*
 * Exposes four TCP socket calls and routes each to one shared socket manager, keyed by the
 * socketId from the parameters. The manager is built lazily on the first invoke and stopped in
 * onDestroy only if it was built. Every handler treats a null return from the manager as success
 * and passes any other returned value to fail. Outgoing messages reach the manager as bytes
 * decoded from Base64.
 */
package miniapp.runtime.core.base.api.socket.tcp

import android.util.Base64

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.t.g.b
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog

import org.json.JSONObject

class TcpSocketApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    /**
     * Assigned only in invoke, so a handler called directly before any invoke would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var tcpSocketManager: b

    override fun apis(): Array<String> {
        return arrayOf("createTCPSocket", "connectTCPSocket", "sendTCPMessage", "closeTCPSocket")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "invoke event:$event, param:$param")
        // The socket manager is created on the first call
        if (!::tcpSocketManager.isInitialized) {
            tcpSocketManager = b(activity)
        }
        // Read once for all four events; an event not matched by the when below gets no callback
        // at all.
        val socketId = param.optString("socketId")
        when (event) {
            "createTCPSocket" -> createSocket(socketId, callback)
            "connectTCPSocket" -> connectSocket(socketId, param, callback)
            "sendTCPMessage" -> sendMessage(socketId, param, callback)
            "closeTCPSocket" -> closeSocket(socketId, param, callback)
        }
    }

    override fun onDestroy() {
        // This check keeps destruction from touching a manager that no call ever created.
        if (::tcpSocketManager.isInitialized) {
            tcpSocketManager.stech()
        }
    }

    fun closeSocket(socketId: String, param: JSONObject, callback: ICallback) {
        val error = tcpSocketManager.qech(socketId)
        if (error == null) {
            callback.onSuccess(null)
        } else {
            fail(callback, error)
        }
    }

    fun connectSocket(socketId: String, param: JSONObject, callback: ICallback) {
        val address = param.optString("address")
        // A missing port is passed on as -1.
        val port = param.optInt("port", -1)
        val error = tcpSocketManager.ste(socketId, address, port)
        if (error == null) {
            callback.onSuccess(null)
        } else {
            fail(callback, error)
        }
    }

    fun sendMessage(socketId: String, param: JSONObject, callback: ICallback) {
        // isNull is true both when message is absent and when it is JSON null, so both cases fail
        // before decoding.
        if (param.isNull("message")) {
            fail(callback, "message is required")
            return
        }
        // The message arrives Base64-encoded
        val message = param.optString("message")
        val data = try {
            Base64.decode(message, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            fail(callback, "message is not valid base64")
            return
        }
        val error = tcpSocketManager.qtech(socketId, data)
        if (error == null) {
            callback.onSuccess(null)
        } else {
            fail(callback, error)
        }
    }

    fun createSocket(socketId: String, callback: ICallback) {
        val error = tcpSocketManager.tsch(socketId)
        if (error == null) {
            callback.onSuccess(null)
        } else {
            fail(callback, error)
        }
    }

    companion object {
        private const val TAG = "TCPSocketModule"
    }
}
