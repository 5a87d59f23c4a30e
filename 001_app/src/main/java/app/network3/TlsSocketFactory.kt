/*
 * Wraps the default TLS socket factory so that every socket it hands out has TLS 1.1 and 1.2 as
 * its enabled protocols. Each createSocket overload forwards its arguments unchanged to the
 * wrapped factory, then passes the result through enableTlsProtocols. Cipher-suite queries go
 * straight to the wrapped factory. The wrapped factory is built once, in the constructor, and
 * shared by all calls.
 */
package app.network3

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.net.UnknownHostException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class TlsSocketFactory @Throws(KeyManagementException::class, NoSuchAlgorithmException::class) constructor() :
    SSLSocketFactory() {
    /**
     * Set once by init before any method can run; every socket and cipher-suite call goes through
     * it.
     */
    lateinit var internalSSLSocketFactory: SSLSocketFactory

    init {
        val context = SSLContext.getInstance("TLS")
        // Null key managers, trust managers and random source make the context use the platform
        // default for each.
        context.init(null, null, null)
        internalSSLSocketFactory = context.socketFactory
    }

    @Throws(IOException::class)
    override fun createSocket(): Socket? {
        val socket = internalSSLSocketFactory.createSocket()
        enableTlsProtocols(socket)
        return socket
    }

    override fun getDefaultCipherSuites(): Array<String> = internalSSLSocketFactory.defaultCipherSuites
    override fun getSupportedCipherSuites(): Array<String> = internalSSLSocketFactory.supportedCipherSuites

    @Throws(IOException::class)
    override fun createSocket(
        s: Socket?,
        host: String?,
        port: Int,
        autoClose: Boolean
    ): Socket? {
        val socket = internalSSLSocketFactory.createSocket(s, host, port, autoClose)
        enableTlsProtocols(socket)
        return socket
    }

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(host: String?, port: Int): Socket? {
        val socket = internalSSLSocketFactory.createSocket(host, port)
        enableTlsProtocols(socket)
        return socket
    }

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(
        host: String?,
        port: Int,
        localHost: InetAddress?,
        localPort: Int
    ): Socket? {
        val socket = internalSSLSocketFactory.createSocket(host, port, localHost, localPort)
        enableTlsProtocols(socket)
        return socket
    }

    @Throws(IOException::class)
    override fun createSocket(address: InetAddress?, port: Int): Socket? {
        val socket = internalSSLSocketFactory.createSocket(address, port)
        enableTlsProtocols(socket)
        return socket
    }

    @Throws(IOException::class)
    override fun createSocket(
        address: InetAddress?,
        port: Int,
        localAddress: InetAddress?,
        localPort: Int
    ): Socket? {
        val socket = internalSSLSocketFactory.createSocket(address, port, localAddress, localPort)
        enableTlsProtocols(socket)
        return socket
    }

    companion object {
        /**
         * Overwrites the socket's enabled protocols with exactly TLSv1.1 and TLSv1.2, so any other
         * version the wrapped factory had enabled is dropped. A null or non-SSL socket is left
         * untouched.
         */
        private fun enableTlsProtocols(socket: Socket?) {
            if (socket != null && socket is SSLSocket) {
                socket.enabledProtocols = arrayOf("TLSv1.1", "TLSv1.2")
            }
        }
    }
}
