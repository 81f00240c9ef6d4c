/*
 * A companion factory accepts a socket only when the Bouncy Castle platform is available and the
 * socket is a BCSSLSocket, and then hands out a new adapter. The adapter sets the offered protocol
 * names through the socket's parameters and reads the negotiated one back.
 */
package tls

import http.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import platform.BouncyCastlePlatform
import platform.Platform
import javax.net.ssl.SSLSocket

/**
 * ALPN via BCJSSE (`BCSSLSocket`).
 */
class BouncyCastleSocketAdapter : SocketAdapter {

    companion object {
        private val FACTORY: AdapterFactoryHolder.Factory =
            object : AdapterFactoryHolder.Factory {
                override fun isSupported(sslSocket: SSLSocket): Boolean =
                    BouncyCastlePlatform.isAvailable() &&
                        sslSocket is BCSSLSocket

                override fun create(sslSocket: SSLSocket): SocketAdapter =
                    BouncyCastleSocketAdapter()
            }

        fun getFactory(): AdapterFactoryHolder.Factory = FACTORY
    }

    override fun isSupported(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast assumes a BCSSLSocket, so other sockets throw ClassCastException here, whereas
        // configureProtocols skips them.
        val protocol = (sslSocket as BCSSLSocket).applicationProtocol
        return if (protocol.isNullOrEmpty()) null else protocol
    }

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        if (isSupported(sslSocket)) {
            val bcSocket = sslSocket as BCSSLSocket
            // The parameters are read, edited and assigned back so that the new ALPN list reaches
            // the socket.
            val params = bcSocket.parameters
            params.setApplicationProtocols(Platform.alpnProtocolNames(protocols).toTypedArray())
            bcSocket.parameters = params
        }
    }

    override fun isAvailable(): Boolean = BouncyCastlePlatform.isAvailable()
}
