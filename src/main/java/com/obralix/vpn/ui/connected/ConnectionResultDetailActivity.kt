/*
 * Shows the outcome of a VPN session: a connected or disconnected status card or, in result mode,
 * a details view with map, duration, ping and live traffic. The companion builds the launch
 * intents, which carry the server as JSON plus a screen type, and hands the start to the
 * application's ad flow when an ad is ready. handleIntent is the shared entry point: onInitialize,
 * onNewIntent and onConfigurationChanged all pass through it, and it picks a layout from
 * isResultMode and the view model's screen type. Live updates arrive through the
 * VpnManager.Listener callbacks and local broadcasts and are posted to the main thread by one
 * shared handler, and onDestroy removes the listener, the pending messages and the receivers.
 */
package com.obralix.vpn.ui.connected

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ads.AdsManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.obralix.vpn.BaseApplication
import com.obralix.vpn.R
import com.obralix.vpn.data.local.db.AppDatabase
import com.obralix.vpn.data.models.ConnectHistoryJoinResult
import com.obralix.vpn.data.models.Server
import com.obralix.vpn.manager.TrafficChangedInfo
import com.obralix.vpn.ui.main.MainActivity
import com.obralix.vpn.ui.main.MainScreenType
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.NetworkUtils.NetworkType
import openvpn.core.TrafficFormatter
import openvpn.core.VpnController
import app.speedtest.model.PingObject
import ping.Pinger
import service.ServiceState
import tunnel.VpnManager
import app.util2.FlagResources
import app.util2.VpnUtils
import utils.ViewUtils
import viewbinding.ConnectionResultBinding
import java.util.Locale

open class ConnectionResultDetailActivity : BaseBindingActivity<ConnectionResultBinding>(),
    VpnManager.Listener {

    companion object {
        /**
         * Screen type 1 selects the connected layout. SINGLE_TOP with CLEAR_TOP reuses an instance
         * already on the back stack, so the new extras arrive through onNewIntent instead of
         * opening a second copy.
         */
        fun startDetailsScreen(context: Context, server: Server, showAd: Boolean) {
            val intent = Intent(context, ConnectionResultDetailActivity::class.java).apply {
                putExtra("extra_connection_screen_type", 1)
                putExtra("extra_server_info", Gson().toJson(server, Server::class.java))
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            launchActivity(context, intent, showAd)
        }

        /**
         * Opens ConnectionDetailActivity rather than this class, with request code 1221.
         * showInternetOffDialog sets the same number as its result code.
         */
        fun startDetailsForResult(activity: Activity, server: Server, info: TrafficChangedInfo?, totalTimeConnect: Long) {
            val intent = createDetailsIntent(activity, server, info, totalTimeConnect)
            activity.startActivityForResult(intent, 1221)
        }

        /**
         * Sets the main screen type to NONE before launching screen type 2, the disconnected
         * layout.
         */
        fun startReconnectScreen(context: Context, server: Server, showAd: Boolean) {
            BaseApplication.instance.setMainScreenType(MainScreenType.NONE)
            val intent = Intent(context, ConnectionResultDetailActivity::class.java).apply {
                putExtra("extra_connection_screen_type", 2)
                putExtra("extra_server_info", Gson().toJson(server, Server::class.java))
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            launchActivity(context, intent, showAd)
        }

        /**
         * When an ad is ready, the application starts the intent itself. Otherwise the activity
         * starts at once and, if an ad was requested, the interstitial close callback fires as if
         * an ad had been shown and closed.
         */
        private fun launchActivity(context: Context, intent: Intent, showAd: Boolean) {
            val app = BaseApplication.instance
            if (app.isAdReady) {
                app.startActivityWithAd(intent)
            } else {
                context.startActivity(intent)
                if (showAd) {
                    app.interstitialCallback?.onAdClosed()
                }
            }
        }

        /**
         * No screen type extra is set here. In result mode, handleIntent copies the total
         * connection time into the view model's elapsed time and uses 0 when the extra is missing.
         */
        fun createDetailsIntent(activity: Activity, server: Server, info: TrafficChangedInfo?, totalTimeConnect: Long): Intent {
            return Intent(activity, ConnectionDetailActivity::class.java).apply {
                putExtra("extra_server_info", Gson().toJson(server, Server::class.java))
                putExtra("extra_connection_info", info)
                putExtra("extra_total_time_of_connection", totalTimeConnect)
            }
        }
    }

    /**
     * Used only inside IO coroutines, in showOnDisconnected and onConfigurationChanged, to read
     * the last connection-history row.
     */
    @Inject
    lateinit var appDatabase: AppDatabase

    /**
     * Assigned in onCreate before super.onCreate runs. Every use is still null-safe.
     */
    private var viewModel: ConnectionResultViewModel? = null
    /**
     * Main-looper handler shared by traffic updates and the delayed disconnect redraw.
     * unregisterVpnListener clears every message pending on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays false until the first configuration change. Until then, syncBaseAppState reports
     * nothing to the application.
     */
    private var configured: Boolean = false //register baseapplication sau khi config changed
    /**
     * Cancels the view model's timer when a local "STOPPED" broadcast arrives. It is created only
     * when traffic stats are enabled.
     */
    private var stopReceiver: BroadcastReceiver? = null

    /**
     * Re-reads the broadcast intent into the view model with the flag true, then redraws the
     * details, hides the traffic rows if stats have turned off, and refreshes IP and country.
     */
    private val connectionDetailReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel?.init(intent, true)
            val server = viewModel?.server
            showConnectionDetails(server, viewModel?.trafficInfo)
            refreshVpnState()
            refreshServerInfo()
        }
    }

    override fun inflateBinding(): ConnectionResultBinding {
        return ConnectionResultBinding.inflate(layoutInflater)
    }

    override fun getAdContainer(): ViewGroup? {
        return binding?.adContainer
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        handleIntent(intent)
    }

    /**
     * Tells the application whether this is the disconnected screen (type 2), but only after a
     * configuration change and while the service is active. It is called from the back callback
     * just before finish.
     */
    private fun syncBaseAppState() {
        if (configured && ServiceState.isActive()) {
            val application = BaseApplication.instance
            application.setConnectionScreenActive(viewModel?.screenType == 2)
        }
    }

    /**
     * Goes back to the main screen only when a network is connected. Otherwise a toast is shown
     * and this screen stays open.
     */
    private fun openMainScreen() {
        if (NetworkUtils.isConnected()) {
            MainActivity.start(this)
            finish()
        } else {
            ToastUtils.showShort(R.string.err_no_internet)
        }
    }

    private fun hideTrafficLayouts() {
        binding?.apply {
            ViewUtils.hide(layoutUpload)
            ViewUtils.hide(layoutDownload)
        }
    }

    private fun registerVpnListener() {
        VpnController.getManager()?.addListener(this)
    }

    /**
     * Unregistering before registering means repeated calls, including those made from the
     * receiver's own onReceive, keep a single registration of connectionDetailReceiver.
     */
    private fun showConnectionDetails(server: Server?, info: TrafficChangedInfo?) {
        binding?.apply {
            val localBroadcaster = LocalBroadcastManager.getInstance(screenContext())
            localBroadcaster.unregisterReceiver(connectionDetailReceiver)
            localBroadcaster.registerReceiver(
                    connectionDetailReceiver,
                    IntentFilter("ACTION_UPDATE_CONNECTION_DETAIL_SCREEN")
            )
            toolbar.title.setText(R.string.title_connection_details)
            toolbar.title.tag = R.string.title_connection_details
            ViewUtils.show(layoutMap)
            ViewUtils.hide(layoutTop)
            ViewUtils.show(layoutDuration)
            ViewUtils.show(layoutPing)
            ViewUtils.show(layoutUsedData)
            ViewUtils.hide(layoutCta)
            ViewUtils.hide(btReconnect)
            updateTrafficText(info)
            server?.let {
                mapView.showLocation(it.lat, it.lng)
            }

            // With traffic stats on, the screen listens for traffic callbacks and starts the
            // elapsed-time timer. The "STOPPED" broadcast cancels that timer.
            if (VpnController.isTrafficStatsEnabled()) {
                ViewUtils.show(layoutUpload)
                ViewUtils.show(layoutDownload)
                registerVpnListener()
                observeTraffic()

                stopReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent?) {
                        if (intent?.action == "STOPPED") {
                            viewModel?.cancelTimer()
                        }
                    }
                }
                LocalBroadcastManager.getInstance(this@ConnectionResultDetailActivity).registerReceiver(stopReceiver!!, IntentFilter("STOPPED"))
            } else {
                hideTrafficLayouts()
            }
        }
    }

    /**
     * Speeds are formatted with the flag true and the total with false. Used data is the sum of
     * both directions, so 3000 downloaded plus 1000 uploaded is formatted as 4000.
     */
    private fun updateTrafficText(info: TrafficChangedInfo?) {
        if (info != null && binding != null) {
            binding?.apply {
                tvUploadSpeed.text = TrafficFormatter.format(info.uploadSpeed, true, resources)
                tvDownloadSpeed.text = TrafficFormatter.format(info.downloadSpeed, true, resources)
                tvUsedData.text = TrafficFormatter.format(info.downloaded + info.uploaded, false, resources)
            }
        }
    }

    /**
     * Confirming closes the screen with result code 1221, the same number the companion uses as
     * its request code.
     */
    private fun showInternetOffDialog() {
        val title = getString(R.string.msg_notification_internet_connection_off_title)
        showConfirmDialog(title) { _, _ ->
            setResult(1221)
            finish()
        }
    }

    private fun showConnectionDuration(result: ConnectHistoryJoinResult) {
        // A disconnect time of 0 counts the connection up to now
        val disconnectTime = if (result.disconnectTime!! > 0) result.disconnectTime!! else
            System.currentTimeMillis()
        // Elapsed time in seconds
        val elapsedTime = (disconnectTime - result.connectTime) / 1000
        // For example, connecting at 1,000,000 ms and disconnecting at 1,125,500 ms gives 125
        // seconds, because integer division drops the fraction.
        binding?.tvDuration?.text = VpnUtils.formatDuration(this, elapsedTime)
    }

    // Shows the server the view model holds now.
    private fun refreshServerInfo() {
        viewModel?.server?.let {
            binding?.tvServerIp?.text = it.ip
            binding?.tvCountry?.text = it.countryName
        }
    }

    // Hides the live traffic rows once the tunnel no longer counts traffic.
    private fun refreshVpnState() {
        if (!VpnController.isTrafficStatsEnabled()) {
            hideTrafficLayouts()
        }
    }

    private fun onConnectionFailed() {

    }

    /**
     * Returns false here. A subclass returning true gets the details layout from handleIntent,
     * plus the result-mode handling on disconnect, ping and configuration change.
     */
    open fun isResultMode(): Boolean {
        return false
    }

    /**
     * Handled the same way as the first launch, so the SINGLE_TOP starts in the companion redraw
     * the screen in place.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Duration and used data are shown only in result mode. The VPN listener is registered so that
     * a later disconnect can switch this screen to showOnDisconnected.
     */
    private fun showOnConnected() {
        binding?.apply {
            layoutDuration.visibility = if (isResultMode()) View.VISIBLE else View.GONE
            layoutUsedData.visibility = if (isResultMode()) View.VISIBLE else View.GONE
            ViewUtils.show(layoutUpload)
            ViewUtils.show(layoutDownload)
            ViewUtils.hide(btReconnect)
            Glide.with(this@ConnectionResultDetailActivity)
                    .load(R.drawable.ic_tick_green)
                    .transform(RoundedCorners(32))
                    .into(ivStatus)
            tvStatus.setText(R.string.msg_connect_success)
            registerVpnListener()
        }
    }

    /**
     * Shows the disconnected card, then loads the last connection-history row on IO to fill in the
     * used data and duration.
     */
    private fun showOnDisconnected() {
        binding?.apply {
            ViewUtils.show(layoutDuration)
            ViewUtils.show(layoutUsedData)
            ViewUtils.hide(layoutUpload)
            ViewUtils.hide(layoutDownload)
            Glide.with(this@ConnectionResultDetailActivity)
                    .load(R.drawable.ic_close_red)
                    .transform(RoundedCorners(32))
                    .into(ivStatus)
            tvStatus.setText(R.string.lbl_disconnected)
            ViewUtils.show(btReconnect)
            lifecycleScope.launch(Dispatchers.IO + BaseApplication.exceptionHandler) {
                delay(100)
                val connectHistory = appDatabase.connectHistoryDao().getLastConnection()
                withContext(Dispatchers.Main) {
                    when (connectHistory) {
                        // When there is no history row, the screen closes rather than show empty
                        // totals.
                        null -> finish()
                        else -> {
                            // Rebuilds traffic info from the stored upload and download totals, so
                            // the used-data row shows the session's final sum.
                            updateTrafficText(
                                TrafficChangedInfo(
                                    connectHistory.uploaded,
                                    connectHistory.downloaded
                                )
                            )
                            showConnectionDuration(connectHistory);
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun measurePing() {
        binding?.tvServerIp?.text?.toString()?.let { host ->
            lifecycleScope.launch(Dispatchers.IO + BaseApplication.exceptionHandler) {
                val request = PingObject(host, 1, 0)
                Pinger().ping(request)
                val result = request.result
                if (result >= 0) {
                    withContext(Dispatchers.Main) {
                        binding?.tvPing?.text = "${result}ms"
                    }
                }
            }
        }
    }

    /**
     * Init uses the flag false here and true from the broadcast receiver. Click listeners are
     * simply set again on each pass. A screen type other than 1, 2 or 4 leaves the layout
     * unchanged.
     */
    private fun handleIntent(intent: Intent?) {
        viewModel?.init(intent, false)
        binding?.apply {
            viewModel?.server?.let {
                tvServerIp.text = it.ip
                tvCountry.text = it.countryName
                ivFlag.setImageResource(FlagResources.Companion.getFlagDrawable(this@ConnectionResultDetailActivity, it.country_code))
                ivFlag.clipToOutline = true
                toolbar.btBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
                vipBadge.setVipStatus(it.isServerVip)
            }
            btCta.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            btReconnect.setOnClickListener { openMainScreen() }
            btReconnect.isSelected = true

            updateReconnectButton()
        }

        if (isResultMode()) {
            intent?.let {
                // A missing extra defaults to 0.
                viewModel?.elapsedTime?.value = it.getLongExtra("extra_total_time_of_connection", 0)
            }
            val server = viewModel?.server
            showConnectionDetails(server, viewModel?.trafficInfo ?: null)
        } else {
            // 1: connected, 2: disconnected, 4: connection failed
            when (viewModel?.screenType) {
                1 -> showOnConnected()
                2 -> showOnDisconnected()
                4 -> onConnectionFailed()
            }
        }
    }

    /**
     * The back callback is added before super.onCreate. The toolbar and CTA buttons also go
     * through the dispatcher, so every back path syncs application state and then finishes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(ConnectionResultViewModel::class.java)
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                syncBaseAppState()
                finish()
            }
        })
        super.onCreate(savedInstanceState)
    }

    /**
     * Applies the new locale, reinflates the binding and reruns handleIntent, so all text is
     * reloaded in the new language.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val locale = newConfig.locales.get(0)
        Locale.setDefault(locale)
        val config = Configuration(newConfig)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
        binding = ConnectionResultBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        val isUpdateUI = isResultMode() && VpnController.isAutoOpen()
        // Outside the result-mode auto-open case, a null intent is passed, so the view model
        // receives no new extras while the layout is rebuilt.
        handleIntent(if (isUpdateUI) intent else null)
        // Set only after handleIntent, so syncBaseAppState starts reporting from this point on.
        configured = true
        if (isUpdateUI) {
            refreshServerInfo()
            refreshVpnState()
            showInternetOffDialog()
            // Re-reads the last history row to restore the duration in the new layout.
            lifecycleScope.launch(backgroundContext()) {
                appDatabase.connectHistoryDao().getLastConnection()?.let {
                    withContext(Dispatchers.Main) {
                        showConnectionDuration(it)
                    }
                }
            }
        }
    }

    /**
     * Changes btCta, not btReconnect: type 2 gets the gray outline and any other type gets the
     * green fill.
     */
    private fun updateReconnectButton() {
        binding?.apply {
            if (viewModel?.screenType == 2) {
                btCta.setBackgroundResource(R.drawable.bg_round_gray_line_36)
            } else {
                btCta.setBackgroundResource(R.drawable.bg_round_green_36)
            }

        }
    }

    /**
     * May run off the main thread, which is why result mode hides the traffic rows through
     * runOnUiThread. On the connected screen, type 1 changes to 2 only once, so repeated callbacks
     * are ignored. unregisterVpnListener clears the handler before the 100 ms post, so this redraw
     * is not removed along with the old messages.
     */
    override fun onVpnDisconnecting() {
        if (isResultMode()) {
            runOnUiThread {
                hideTrafficLayouts()
            }
            showInternetOffDialog()
        } else {
            viewModel?.run {
                if (screenType == 1) {
                    screenType = 2
                    unregisterVpnListener()
                    handler.postDelayed({
                        showOnDisconnected()
                        updateReconnectButton()
                    }, 100)
                }
            }
        }
    }
    /**
     * Posted to the main handler because the callback thread is not assumed to be the UI thread.
     */
    override fun onTrafficChanged(trafficChangedInfo: TrafficChangedInfo) {
        handler.post { updateTrafficText(trafficChangedInfo) }
    }

    override fun onDurationChanged(duration: Long) {

    }

    /**
     * Starts the view model's timer and redraws the duration on each elapsed-time value. In result
     * mode, each value also triggers a ping.
     */
    private fun observeTraffic() {
        viewModel?.startTimer()
        viewModel?.elapsedTime?.observe(this) { time ->
            binding?.tvDuration?.apply {
                text = VpnUtils.formatDuration(this@ConnectionResultDetailActivity, time)
            }
            if (isResultMode()) {
                measurePing()
            }
        }
    }

    /**
     * Returns early for the ConnectionDetailActivity subclass, so only this screen loads the
     * inline ad view, and only when ads are enabled.
     */
    override fun onResume() {
        super.onResume()
        if (this is ConnectionDetailActivity) return
        if (binding != null && AdsManager.getInstance().isAdsEnabled) {
            binding?.emptyAdView?.run {
                ViewUtils.show(this)
                loadAd()
                resume()
            }
        }
    }

    /**
     * Removing every pending handler message also drops queued traffic updates and the delayed
     * disconnect redraw.
     */
    private fun unregisterVpnListener() {
        VpnController.getManager()?.removeListener(this)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Cleans up the listener, pending messages, map updates and both local receivers.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterVpnListener()
        binding?.mapView?.cancelPendingUpdates()
        stopReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        LocalBroadcastManager.getInstance(hostContext()).unregisterReceiver(connectionDetailReceiver)
    }

    /**
     * Re-centers the map on the server after a network type change, only once the map has loaded,
     * in result mode, and with traffic stats on.
     */
    override fun onNetworkTypeChanged(networkType: NetworkType) {
        binding?.apply {
            if (mapView.isMapLoaded() && isResultMode() && VpnController.isTrafficStatsEnabled()) {
                viewModel?.server?.let {
                    mapView.showLocation(it.lat, it.lng)
                }
            }
        }
    }

}
