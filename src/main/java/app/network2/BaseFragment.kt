package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base fragment of the speed-test screens: follows the default network while it exists and tells
 * the subclass, on the UI thread, when a network becomes available or is lost.
 */
open class BaseFragment : Fragment {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    private var connectivityManager: ConnectivityManager? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            val manager = connectivityManager ?: return
            activity?.runOnUiThread { if (isAdded) onNetworkAvailable(manager, network) }
        }

        override fun onLost(network: Network) {
            val manager = connectivityManager ?: return
            activity?.runOnUiThread { if (isAdded) onNetworkLost(manager, network) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager = manager
        manager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onDestroy() {
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        connectivityManager = null
        super.onDestroy()
    }

    // Called on the UI thread when a network becomes available; subclasses may override.
    open fun onNetworkAvailable(connectivityManager: ConnectivityManager, network: Network) {
    }

    // Called on the UI thread when a network is lost; subclasses may override.
    open fun onNetworkLost(connectivityManager: ConnectivityManager, network: Network) {
    }

    // Called when the screen has asked the user for a permission; subclasses may override.
    open fun onPermissionRequested() {
    }
}
