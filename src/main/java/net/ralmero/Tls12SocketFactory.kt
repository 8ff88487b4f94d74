/*
 * Wraps the default TLS socket factory so that each socket it creates goes through enableTls12
 * before it is returned. Before Lollipop, SSL sockets are limited to TLSv1.2, because that version
 * is not on by default there. On later versions sockets pass through unchanged. Cipher suite
 * queries go straight to the wrapped factory.
 */
package net.ralmero

import android.os.Build

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class Tls12SocketFactory @Throws(KeyManagementException::class, NoSuchAlgorithmException::class) constructor() :
    SSLSocketFactory() {

    private val tlsVersions = arrayOf("TLSv1.2")

    private val delegate: SSLSocketFactory

    init {
        // Null key managers, trust managers and random source make the context use the platform
        // defaults.
        val context = SSLContext.getInstance("TLS")
        context.init(null, null, null)

        delegate = context.socketFactory
    }

    @Throws(IOException::class)
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        // Layers TLS over an already connected socket and applies the same protocol setting as the
        // other overloads.
        return enableTls12(delegate.createSocket(s, host, port, autoClose))
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return delegate.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegate.supportedCipherSuites
    }

    private fun enableTls12(socket: Socket): Socket {

        // TLSv1.2 is not enabled by default before Lollipop
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && socket is SSLSocket) {

            // This replaces the enabled list rather than adding to it, so every other protocol is
            // turned off on these sockets.
            socket.enabledProtocols = tlsVersions
        }
        return socket
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int): Socket {
        return enableTls12(delegate.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
        return enableTls12(delegate.createSocket(host, port, localHost, localPort))
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket {
        return enableTls12(delegate.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort))
    }
}
