/*
 * Lets Conscrypt-backed sockets use ALPN through Conscrypt's static helpers. The companion factory
 * approves a socket only if the Conscrypt platform is available and the socket belongs to
 * Conscrypt. The socket-taking methods skip other sockets by returning false or null, or by doing
 * nothing.
 */
package tls

import http.Protocol
import org.conscrypt.Conscrypt
import platform.ConscryptPlatform
import platform.Platform
import javax.net.ssl.SSLSocket

/**
 * ALPN via Conscrypt.
 */
class ConscryptSocketAdapter : SocketAdapter {

    companion object {
        private val FACTORY: AdapterFactoryHolder.Factory =
            object : AdapterFactoryHolder.Factory {
                override fun isSupported(sslSocket: SSLSocket): Boolean =
                    ConscryptPlatform.isAvailable() &&
                        Conscrypt.isConscrypt(sslSocket)

                override fun create(sslSocket: SSLSocket): SocketAdapter =
                    ConscryptSocketAdapter()
            }

        fun getFactory(): AdapterFactoryHolder.Factory = FACTORY
    }

    override fun isSupported(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        if (isSupported(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else null

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        if (isSupported(sslSocket)) {
            // Session tickets are enabled alongside the ALPN list, as in the Android platform
            // adapter.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            val protocolNames =
                Platform.alpnProtocolNames(protocols).toTypedArray<String>()
            Conscrypt.setApplicationProtocols(sslSocket, protocolNames)
        }
    }

    /**
     * Reports whether the Conscrypt platform is present at all, independent of any socket.
     */
    override fun isAvailable(): Boolean = ConscryptPlatform.isAvailable()
}
