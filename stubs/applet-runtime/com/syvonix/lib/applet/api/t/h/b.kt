// Stand-in for the runtime's UDP socket manager: one DatagramSocket a socketId; what arrives goes to the applet's
// service as "onUDPSocketMessage" {socketId, message (base64), remoteInfo {address, port, size}}.
package com.syvonix.lib.applet.api.t.h

import android.util.Base64
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap

class b(private val activity: FinAppHomeActivity) {

    private val sockets = ConcurrentHashMap<String, DatagramSocket?>()
    private val bound = ConcurrentHashMap<String, DatagramSocket>()

    /** Creates; false when the socketId is taken. */
    fun ech(socketId: String): Boolean {
        if (sockets.containsKey(socketId) || bound.containsKey(socketId)) return false
        sockets[socketId] = null
        return true
    }

    /** Binds to the port (any free one for null) and starts receiving; the bound port, or null and why not. */
    fun stech(socketId: String, port: Int?): Pair<Int?, String?> {
        if (!sockets.containsKey(socketId)) return null to "UDP Socket with socketId $socketId does not exist"
        bound[socketId]?.let { return it.localPort to null }
        return try {
            val socket = DatagramSocket(port ?: 0)
            bound[socketId] = socket
            Thread { receive(socketId, socket) }.start()
            socket.localPort to null
        } catch (e: Exception) {
            null to e.message
        }
    }

    private fun receive(socketId: String, socket: DatagramSocket) {
        val buf = ByteArray(65536)
        while (!socket.isClosed) {
            val packet = DatagramPacket(buf, buf.size)
            try {
                socket.receive(packet)
            } catch (e: Exception) {
                break
            }
            val json = JSONObject().put("socketId", socketId)
                .put("message", Base64.encodeToString(packet.data, packet.offset, packet.length, Base64.NO_WRAP))
                .put("remoteInfo", JSONObject().put("address", packet.address.hostAddress)
                    .put("port", packet.port).put("size", packet.length))
                .toString()
            activity.runOnUiThread {
                activity.finAppletLoader.notifyServiceSubscribeHandler("onUDPSocketMessage", json, 0)
            }
        }
    }

    /** Sends; null when sent, else the error. */
    fun qtech(socketId: String, address: String, port: Int, bytes: ByteArray, offset: Int, length: Int): String? {
        if (!sockets.containsKey(socketId)) return "UDP Socket with socketId $socketId does not exist"
        return try {
            val socket = bound[socketId] ?: DatagramSocket().also { bound[socketId] = it }
            socket.send(DatagramPacket(bytes, offset, length, InetAddress.getByName(address), port))
            null
        } catch (e: Exception) {
            e.message ?: "send fail"
        }
    }

    /** Closes; false when no such socket. */
    fun sqch(socketId: String): Boolean {
        if (!sockets.containsKey(socketId)) return false
        sockets.remove(socketId)
        bound.remove(socketId)?.close()
        return true
    }

    fun ste() {
        bound.values.forEach { it.close() }
        bound.clear()
        sockets.clear()
    }
}
