/*
 * Serves four UDP events synchronously, each returning a JSON result string from getSuccessRes or
 * getFailureRes, or null for an unknown event. invoke creates one udpSocketManager from the
 * activity on first call. Each handler then requires a non-empty param and a non-blank socketId
 * before calling the manager. Create and close turn the manager's boolean into success or a
 * failure, while bind and send report the manager's port or error text. onDestroy calls ste only
 * if the manager was built.
 */
package qsch.tsch.sq.sq.sqtech.api.udp

import android.util.Base64
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.t.h.b
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import miniapp.sdk.core.runtime.common.utils.ParamUtils

class UdpSocketApi(val activity: FinAppHomeActivity) : SyncApi(activity) {

    override fun apis(): Array<out String> {
        return arrayOf(
            "createUDPSocket",
            "bindUDPPort",
            "sendUDPMessage",
            "closeUDPSocket"
        )
    }

    /**
     * Built lazily in invoke, so the handlers must be reached through invoke or after it.
     */
    lateinit var udpSocketManager: b

    override fun invoke(event: String, param: JSONObject): String? {
        if (!::udpSocketManager.isInitialized) {
            udpSocketManager = b(activity)
        }
        when (event) {
            "createUDPSocket" -> return createUdpSocket(param)
            "bindUDPPort" -> return bindUdpPort(param)
            "sendUDPMessage" -> return sendUdpMessage(param)
            "closeUDPSocket" -> return closeUdpSocket(param)
            else -> return null
        }
    }

    override fun onDestroy() {
        if (::udpSocketManager.isInitialized) {
            udpSocketManager.ste()
        }
    }

    fun createUdpSocket(param: JSONObject): String {
        if (ParamUtils.isEmpty(param))
            return getFailureRes(API_CREATE_UDP_SOCKET, "param is empty")
        val socketId = param.optString("socketId")
        if (socketId.isBlank())
            return getFailureRes(API_CREATE_UDP_SOCKET, "socketId is $socketId")
        return if (udpSocketManager.ech(socketId))
            getSuccessRes(API_CREATE_UDP_SOCKET).toString()
        else
            getFailureRes(
                API_CREATE_UDP_SOCKET,
                "UDP Socket with socketId $socketId already exist"
            )
    }

    fun bindUdpPort(param: JSONObject): String {
        if (ParamUtils.isEmpty(param))
            return getFailureRes(API_BIND_UDP_PORT, "param is empty")

        val socketId = param.optString("socketId")
        if (socketId.isBlank())
            return getFailureRes(API_BIND_UDP_PORT, "socketId is $socketId")

        // A missing port reads as -1 and is passed on as null, as is an explicit -1; port 8080 is
        // passed as 8080.
        val port = param.optInt("port", -1)
        val (p, desc) = udpSocketManager.stech(socketId, port.takeIf { it != -1 })
        // The manager returns a port and a description. A null or negative port fails with the
        // description, or with "bound port is" and the port when the description is blank. Any
        // other port is returned under "port".
        return if (p == null || p < 0) {
            getFailureRes(
                API_BIND_UDP_PORT, if (desc.isNullOrBlank()) "bound port is $p" else desc
            )
        } else {
            getSuccessRes(API_BIND_UDP_PORT).put("port", p).toString()
        }
    }

    fun sendUdpMessage(param: JSONObject): String {
        if (ParamUtils.isEmpty(param))
            return getFailureRes(API_SEND_UDP_MESSAGE, "param is empty")

        val socketId = param.optString("socketId")
        if (socketId.isBlank())
            return getFailureRes(API_SEND_UDP_MESSAGE, "socketId is $socketId")

        val address = param.optString("address")
        if (address.isBlank())
            return getFailureRes(API_SEND_UDP_MESSAGE, "address is $address")

        val port = param.optInt("port", -1)
        // Only a missing port or -1 is rejected here; any other value goes to the manager
        // unchanged.
        if (port == -1)
            return getFailureRes(API_SEND_UDP_MESSAGE, "port is $port")

        // Checked before optString so that an absent or JSON-null message fails rather than being
        // read as text.
        if (param.isNull("message"))
            return getFailureRes(API_SEND_UDP_MESSAGE, "message is null")

        val message = param.optString("message")
        // The message must be Base64; malformed input fails before the manager is called.
        val bytes = try {
            Base64.decode(message, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return getFailureRes(API_SEND_UDP_MESSAGE, "message is not valid base64")
        }
        val offset = param.optInt("offset")
        // offset defaults to 0. A missing or negative length means the rest of the decoded buffer
        // after offset; for example, "AAEC" decodes to 3 bytes, so with offset 0 length becomes 3.
        var length = param.optInt("length", -1)
        if (length < 0)
            length = bytes.size - offset
        // A null return from qtech is reported as success; any other value becomes the failure
        // text.
        val decodeString = udpSocketManager.qtech(
            socketId, address, port,
            bytes, offset, length
        )
        return if (decodeString == null) {
            getSuccessRes(API_SEND_UDP_MESSAGE).toString()
        } else {
            getFailureRes(API_SEND_UDP_MESSAGE, decodeString)
        }
    }

    fun closeUdpSocket(param: JSONObject): String {
        if (ParamUtils.isEmpty(param))
            return getFailureRes(API_CLOSE_UDP_SOCKET, "param is empty")

        val socketId = param.optString("socketId")
        if (socketId.isBlank())
            return getFailureRes(API_CLOSE_UDP_SOCKET, "socketId is $socketId")

        // sqch returning false is reported as no socket existing for that id.
        return if (udpSocketManager.sqch(socketId))
            getSuccessRes(API_CLOSE_UDP_SOCKET).toString()
        else
            getFailureRes(
                API_CLOSE_UDP_SOCKET,
                "UDP Socket with socketId $socketId does not exist"
            )
    }

    // Only the synchronous entry point is served; asynchronous calls are ignored
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
    }

    /**
     * Event names placed in each success or failure result.
     */
    private companion object {
        private const val API_CREATE_UDP_SOCKET = "createUDPSocket"
        private const val API_BIND_UDP_PORT = "bindUDPPort"
        private const val API_SEND_UDP_MESSAGE = "sendUDPMessage"
        private const val API_CLOSE_UDP_SOCKET = "closeUDPSocket"
    }
}
