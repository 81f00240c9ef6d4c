/*
 * Tracks network state reported by connectivity callbacks and pings every entry of pingData in
 * parallel once a connected network is known. A loadData call that arrives before the first
 * network callback is held in loadPending and replayed by onNetworkAvailable, while loadData on a
 * disconnected network does nothing. Checks run on Dispatchers.Default, so listener methods for
 * ping start, ping finish and the overall checking state may be called off the main thread.
 */
package ping

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.speedtest.model.PingObject
import com.blankj.utilcode.util.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger

class PingProcess(
    private val coroutineScope: CoroutineScope,
    val pingData: List<PingObject>
) {
    private var connected: Boolean = false
    private var wifiAvailable = false
    private var cellularAvailable = false

    private var loadPending: Boolean = false
    /**
     * Starts true so that loadData waits until onNetworkAvailable or onNetworkLost has reported a
     * network state.
     */
    private var networkPending: Boolean = true

    var listener: Listener? = null

    fun loadData() {
        Logger.tree.info("Load data")
        when {
            networkPending -> loadPending = true
            !connected -> return
            else -> checkPing()
        }
    }

    fun onNetworkAvailable(connectivityManager: ConnectivityManager, network: Network) {
        Logger.tree.info("PingProcess network on available")

        // If the capabilities are null, the previous transport flags are kept and decide
        // connected.
        connectivityManager.getNetworkCapabilities(network)?.also {
            wifiAvailable = it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            cellularAvailable = it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        }

        connected = wifiAvailable || cellularAvailable
        networkPending = false

        if (loadPending) {
            Logger.tree.debug("load data is pending while check wifi! Resume check now!")
            loadPending = false
            loadData()
        }

        listener?.onConnectionChanged(connected)
    }

    fun onNetworkLost() {
        // With both transports or neither flagged, connected is left unchanged.
        if (wifiAvailable && !cellularAvailable) {
            connected = false
        }
        if (cellularAvailable && !wifiAvailable) {
            connected = NetworkUtils.isWifiConnected()
        }

        networkPending = false

        if (loadPending) {
            loadPending = false
        }

        listener?.onConnectionChanged(connected)
    }

    private fun checkPing() {
        coroutineScope.launch(Dispatchers.Default) {
            // Connection is rechecked inside the coroutine because it may have been lost since
            // loadData was called.
            if (!connected) return@launch
            if (!isActive) return@launch

            listener?.onCheckingChanged(true)
            pingData.map {
                async(Dispatchers.Default) {
                    it.setState(1)

                    listener?.onPingStarted(it)

                    Pinger().ping(it)

                    listener?.onPingFinished(it)
                }
            }.awaitAll()
            // Reported only after every ping job finishes; awaitAll rethrows if any of them fails.
            listener?.onCheckingChanged(false)
        }
    }

    interface Listener {
        fun onPingStarted(data: PingObject)
        fun onCheckingChanged(checking: Boolean)
        fun onConnectionChanged(connected: Boolean)
        fun onPingFinished(data: PingObject)
    }
}
