/*
 * Keeps one PingObject per fixed host, hands that list to PingProcess, and republishes the same
 * list through results whenever the process reports a ping starting or finishing. PingProcess runs
 * in viewModelScope, so its work ends when the view model is cleared. The listener callbacks use
 * postValue, so they can arrive off the main thread. refresh uses setValue and must be called on
 * the main thread.
 */
package viewmodel

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.speedtest.model.PingObject
import ping.PingProcess

/**
 * Pings the popular services of the ping screen and publishes each row's state as it changes.
 */
class PingViewModel : ViewModel(), PingProcess.Listener {

    val connectionState = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()
    val results = MutableLiveData<List<PingObject>>()

    /**
     * Every host starts from the values 0 and -1. Every publish of results sends this one list
     * object.
     */
    private val pingData: List<PingObject> = HOSTS.map { PingObject(it, 0, -1) }
    /**
     * The listener is attached during construction, before refresh can start any load.
     */
    private val pingProcess = PingProcess(viewModelScope, pingData).also { it.listener = this }

    init {
        results.value = pingData
    }

    /** Clears the last results and pings every host again once the network is known. */
    fun refresh() {
        // Rows are reset in place, so observers see cleared rows before the new pings report back.
        pingData.forEach { it.reset() }
        results.value = pingData
        pingProcess.loadData()
    }

    fun onNetworkAvailable(connectivityManager: ConnectivityManager, network: Network) {
        pingProcess.onNetworkAvailable(connectivityManager, network)
    }

    fun onNetworkLost() {
        pingProcess.onNetworkLost()
    }

    override fun onPingStarted(data: PingObject) {
        // postValue keeps only the latest pending value, so quick start and finish reports may
        // reach observers as one update.
        results.postValue(pingData)
    }

    override fun onCheckingChanged(checking: Boolean) {
        loadingState.postValue(checking)
    }

    override fun onConnectionChanged(connected: Boolean) {
        connectionState.postValue(connected)
    }

    override fun onPingFinished(data: PingObject) {
        results.postValue(pingData)
    }

    companion object {
        private val HOSTS = listOf(
            "instagram.com", "playstation.com", "netflix.com", "Tiktok.com", "Youtube.com",
            "Facebook.com", "twitter.com", "minecraft.net", "epicgames.com", "store.steampowered.com"
        )
    }
}
