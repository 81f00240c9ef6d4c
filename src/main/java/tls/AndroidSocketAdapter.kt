/*
 * Handles ALPN through Android's platform SSLSockets API, which exists only from API 29 (Q). It
 * turns on session tickets and sets the offered protocol names, then reads the negotiated protocol
 * afterwards.
 */
package tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import http.Protocol
import platform.Platform
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * The API level is checked at runtime in isSupported, so instances should come from
 * createIfSupported.
 */
@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {

    companion object {
        fun createIfSupported(): SocketAdapter? = if (isSupported()) AndroidSocketAdapter() else null

        fun isSupported(): Boolean =
            if (Platform.isAndroid()) Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q else false
    }

    override fun isSupported(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return try {
            val protocol = sslSocket.applicationProtocol
            // A null result and an empty string, meaning nothing was negotiated, are both reported
            // as null.
            if (protocol.isNullOrEmpty()) null else protocol
        } catch (e: UnsupportedOperationException) {
            null
        }
    }

    @SuppressLint("NewApi")
    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            // sslParameters hands back a copy, so the edited copy must be assigned back for the
            // ALPN list to take effect.
            val params = sslSocket.sslParameters
            params.applicationProtocols =
                Platform.alpnProtocolNames(protocols).toTypedArray<String>()
            sslSocket.sslParameters = params
        } catch (e: IllegalArgumentException) {
            throw IOException("Android internal error", e)
        }
    }

    override fun isAvailable(): Boolean = isSupported()
}
