/*
 * Base activity that watches connectivity in two ways and forwards network events to subclasses on
 * the UI thread. In onCreate it registers a ConnectivityReceiver for the Wi-Fi state change
 * action, with this activity as its NetworkStateListener. It also registers a ConnectivityManager
 * callback that feeds onNetworkAvailable and onNetworkLost. Both are released in onDestroy, so
 * connectivityManager is only usable between those two calls. It also wraps the base context
 * through LanguageContextWrapper, applies ViewEffects to the root layout on every resume, and
 * hides the keyboard when a touch lands outside the focused text field.
 */
package app.network2

import app.util.PopupManager
import android.content.Context
import android.content.IntentFilter
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import dc.ConnectivityReceiver
import dc.ConnectivityReceiver.NetworkStateListener
import consent.ViewEffects
import nb.LanguageContextWrapper
import pi.Logger
import app.ViewIds

open class NetworkAwareActivity : AppCompatActivity(), NetworkStateListener {

    private lateinit var connectivityManager: ConnectivityManager

    private var wifiStateReceiver: ConnectivityReceiver? = null

    /**
     * ConnectivityManager calls these methods off the main thread, so each event goes through
     * runOnUiThread before the open hooks run; overriding subclasses can then update views
     * directly.
     */
    private inner class NetworkCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Logger.instance.log("Base network on available")
            runOnUiThread { onAvailableOnUi(this@NetworkAwareActivity, network) }
        }

        override fun onLost(network: Network) {
            Logger.instance.log("Base network on lost ")
            runOnUiThread { onLostOnUi(this@NetworkAwareActivity, network) }
        }

        /**
         * This reads the outer connectivityManager, which onCreate assigns before it registers the
         * callback, so the field is already initialized when any event arrives.
         */
        private fun onAvailableOnUi(activity: NetworkAwareActivity, network: Network) {
            activity.onNetworkAvailable(connectivityManager, network)
        }

        private fun onLostOnUi(activity: NetworkAwareActivity, network: Network) {
            activity.onNetworkLost(connectivityManager, network)
        }
    }

    /**
     * One instance is kept so that onDestroy passes the same object to unregisterNetworkCallback
     * that onCreate registered.
     */
    private val networkCallback = NetworkCallback()

    /**
     * If the root layout is missing or is not a ViewGroup, no effects are applied.
     */
    private fun setupRootView() {
        val rootView: View? = findViewById(ViewIds.rootLayout)
        if (rootView is ViewGroup) {
            ViewEffects.instance.controller.setupEffects(rootView)
        }
    }

    // Called on the UI thread when a network becomes available; subclasses may override.
    open fun onNetworkAvailable(connectivityManager: ConnectivityManager, network: Network) {
    }

    // Called on the UI thread when a network is lost; subclasses may override.
    open fun onNetworkLost(connectivityManager: ConnectivityManager, network: Network) {
    }

    fun onNetworkReady() {
    }

    fun releaseResources() {
        val popManager = PopupManager.getInstance()
        popManager.dismissDialog()
    }

    fun registerActivity() {
        // Skips showing the dialog once the activity is finishing, so no dialog is attached to a
        // window that is being torn down.
        if (this.isFinishing) return
        val manager = PopupManager.getInstance()
        manager.showUsageAccessDialog(this)
    }

    override fun onConnectionChanged(isConnected: Boolean) {
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageContextWrapper.instance.wrap(newBase))
    }

    /**
     * Only on ACTION_DOWN: if an EditText has focus and the touch falls outside its visible
     * rectangle, focus is cleared and the keyboard is hidden. For example, with a field spanning y
     * 200 to 320, a tap at y 900 hides the keyboard. The event is then dispatched as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        try {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                currentFocus?.let { view ->
                    if (view is EditText) {
                        val outRect = Rect()
                        view.getGlobalVisibleRect(outRect)
                        // Uses rawX/rawY together with the global visible rect, so both sides are
                        // absolute positions rather than the view-local ev.x/ev.y.
                        if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                            view.clearFocus()
                            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        }
                    }
                }
            }
            return super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val receiver = ConnectivityReceiver().apply {
            setListener(this@NetworkAwareActivity)
        }
        registerReceiver(receiver, IntentFilter("android.net.wifi.WIFI_STATE_CHANGED"))
        wifiStateReceiver = receiver

        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val request = NetworkRequest.Builder()

        // From API 24 the callback follows the system default network; on older versions it
        // matches a request built with the builder's default settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        else
            connectivityManager.registerNetworkCallback(request.build(), networkCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the field drops the receiver reference. Unregistering the callback stops
        // further events from reaching this destroyed activity.
        wifiStateReceiver?.let { unregisterReceiver(it) }
        wifiStateReceiver = null
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun onResume() {
        super.onResume()
        setupRootView()
    }
}
