/*
 * Each broadcast, whatever its action or extras, triggers a fresh check of the active network. The
 * result goes to the single listener given to setListener. The device counts as connected only
 * when the active network declares the internet capability.
 */
package dc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Tells its listener whether the device is online whenever a registered broadcast (Wi-Fi state,
 * connectivity) arrives.
 */
class ConnectivityReceiver : BroadcastReceiver() {

    interface NetworkStateListener {
        fun onConnectionChanged(isConnected: Boolean)
    }

    private var listener: NetworkStateListener? = null

    fun setListener(listener: NetworkStateListener?) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        listener?.onConnectionChanged(isConnected(context))
    }

    private fun isConnected(context: Context): Boolean {
        // A missing service or no active network both count as offline.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
