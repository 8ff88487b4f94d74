// Stand-in for the runtime's DevToolsClient: how OkHttp reaches the local WebView devtools sockets of this process.
// A channel name is the URL's host; it resolves to this machine, where no WebView devtools socket listens, so a
// connection fails and the remote-debug manager reports it.
package com.syvonix.lib.applet.debugger.devtools

import java.net.InetAddress
import java.net.Socket
import javax.net.SocketFactory
import okhttp3.Dns

class DevToolsClient : SocketFactory(), Dns {

    fun buildUrl(channelId: String, vararg path: String?): String =
        "http://$channelId/" + path.filterNotNull().joinToString("/")

    override fun lookup(hostname: String): List<InetAddress> = listOf(InetAddress.getLoopbackAddress())

    override fun createSocket(): Socket = Socket()
    override fun createSocket(host: String?, port: Int): Socket = Socket(host, port)
    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        Socket(host, port, localHost, localPort)
    override fun createSocket(host: InetAddress?, port: Int): Socket = Socket(host, port)
    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        Socket(address, port, localAddress, localPort)
}
