/*
 * Runs the VPN as a foreground service that connects through OpenVPN, falls back to SSTP, and
 * tracks data use and subscription state. A start request goes to startVpnCommand, which reads the
 * selected server from the database and picks a path from the mode extra: OpenVPN through the base
 * class, or SSTP through SstpManager. Status callbacks arrive in onStateChanged, which starts a
 * connect countdown and, on a timeout or a drop, may hand the attempt to SSTP once through
 * cancelConnectTimeoutIfNeeded. Profiles are built by prepareVpn and loadVpnProfile and launched
 * by prepareAndStartVpn. Receivers, Rx subscriptions and listeners are set up in onCreate and
 * released in onDestroy. Shared mutable state lives in flags such as sstpFallbackPending,
 * fallbackTriggered and vpnStatusValue, in selectedServer, and in a mutex that guards ending old
 * orders.
 */
package com.obralix.vpn.services

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.VpnService
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.documentfile.provider.DocumentFile
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import bi.ClientBridge
import com.obralix.vpn.BuildConfig
import ci.LogWriter
import ci.SstpController
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.obralix.vpn.BaseApplication
import com.obralix.vpn.R
import com.obralix.vpn.data.local.db.AppDatabase
import com.obralix.vpn.data.models.Server
import com.obralix.vpn.data.models.VPNConfigs
import com.obralix.vpn.data.models.api.SubBodyParam
import com.obralix.vpn.data.models.api.InstanceBaseParam
import com.obralix.vpn.ui.main.MainActivity
import app.billing.BillingListener
import app.billing.BillingManager
import consent.AdsModule
import ping.NetworkWaiter
import app.network.DataManager
import app.network.ApiClient
import hi.OscPrefKey
import app.settings.AppPrefs
import app.settings.ConnectionLogger
import app.settings.ConnectionTracker
import ii.SstpPrefs
import ii.UriPrefs
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import com.obralix.vpn.services.ServerIdLogger
import app.manager.DataRemainingManager
import app.manager.PremiumManager
import app.manager.WorkManagerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ld.ConfigReceiverHolder
import ld.NetworkReceiverHolder
import ld.ScreenReceiverHolder
import ld.TrafficReceiverHolder
import compat.PendingIntentFlags
import openvpn.core.ConfigParser
import openvpn.core.ConnectionStatus
import openvpn.core.ProfileManager
import openvpn.core.ServiceBinder
import openvpn.core.VPNLaunchHelper
import openvpn.core.VpnStates
import openvpn.core.VpnStatus
import pi.AppLog
import app.util2.AesDecryptor
import app.util2.ErrorReporter
import app.util2.VpnServiceLauncher
import app.util2.VpnUtils
import sttp.service.SstpVpnService
import util.common.DebugLog
import util.common.ToastHelper
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Also listens to the data-remaining, billing and premium managers; onCreate adds this service to
 * each of them as a listener.
 */
class AppService : InjectableVpnService(), DataRemainingManager.Listener, BillingListener,
    PremiumManager.PremiumListener {

    /**
     * Holders for the network, config, traffic and screen broadcast receivers. Each is created by
     * its register* method during onCreate and is unregistered and set to null in onDestroy.
     */
    private var networkReceiver: NetworkReceiverHolder? = null
    private var configReceiver: ConfigReceiverHolder? = null
    private var trafficReceiver: TrafficReceiverHolder? = null
    private var screenReceiver: ScreenReceiverHolder? = null
    /**
     * Makes the initial LEVEL_START notification update happen once, while startForeground still
     * runs on every call.
     */
    private var foregroundStarted = false
    /**
     * Cleared by startVpnCommand and set on LEVEL_CONNECTED. A later drop is logged as a connect
     * failure only while this is false and the user did not disconnect.
     */
    private var wasConnected = false

    /**
     * Which path the session is on: 0 is OpenVPN, set by startVpnCommand and by stopVpn in mode 1,
     * and 2 is SSTP, set by connectSstp. It is written from coroutines and read in state
     * callbacks.
     */
    @Volatile
    private var vpnStatusValue = 0
    lateinit var scope: CoroutineScope
    /**
     * Number of remote config fetch completions since the last state change. onStateChanged resets
     * it to 0. prepareVpn gives up when it is above 1.
     */
    private var fetchCount = 0
    /**
     * Set by markPendingVipChange for VIP servers. On the next LEVEL_NOTCONNECTED it forces the
     * VIP config to be cleared even after a user disconnect. While it is set, it also stops
     * retryIfServerVip.
     */
    private var vipChangePending = false
    /**
     * Armed by startVpnCommand in mode 1 and consumed once by cancelConnectTimeoutIfNeeded, which
     * turns an OpenVPN timeout or drop into an SSTP attempt.
     */
    private var sstpFallbackPending = false
    /**
     * Allows one VIP retry per startVpnCommand call.
     */
    private var vipRetried = false
    /**
     * Set when a boot start finds no usable network. handleAutoConnectVpnOnNetworkChange consumes
     * it on the next connectivity event.
     */
    private var canStartVpnOnBoot = false
    private var sstpBinder: SstpVpnService.Binder? = null
    /**
     * Cleared by checkSubscription. While it is true, LEVEL_NOTCONNECTED shows the
     * subscription-ended text and skips the fallback logic.
     */
    private var subscriptionExpired = false
    /**
     * Once the SSTP fallback has started, this makes later timeouts and drops be absorbed.
     * LEVEL_CONNECTED, a user disconnect in stopVpn, and an SSTP service connection clear it.
     */
    private var fallbackTriggered = false
    private var connectStartTime = 0L
    /**
     * When it is non-null, SstpServiceConnection runs it instead of starting the SSTP binder.
     * startVpnCommand clears it in mode 1.
     */
    private var pendingAction: Runnable? = null
    /**
     * Opened by SstpManager.prepareLogWriter and closed by SstpManager.release.
     */
    var logWriter: LogWriter? = null
        private set
    lateinit var mAppNotificationManager: NotificationHelper
    lateinit var appDatabase: AppDatabase
    lateinit var premiumManager: PremiumManager
    lateinit var billingManager: BillingManager
    lateinit var retrofitManager: ApiClient
    lateinit var myWorkManager: WorkManagerHolder
    lateinit var dataManager: DataManager
    /**
     * Active foreground-app watcher, or null when smart-app mode is off.
     */
    private var foregroundSubscription: Disposable? = null
    /**
     * The running connect countdown. Only one countdown is kept: startConnectTimeout disposes the
     * old one before it replaces it.
     */
    private var connectTimeoutSubscription: Disposable? = null
    private var screenTimer: Disposable? = null
    /**
     * Set by the DISCONNECT_BY_OFF_SCREEN start extra. Cleared on screen-on, or when the update
     * interval is 0. While it is set, tryToStartVpn(false) will not reconnect.
     */
    private var disconnectedByOffScreen = false
    /**
     * Screen-off delay from VpnUtils.getUpdateIntervalSeconds. A value of 0 turns screen-off
     * handling off. Any other value is scheduled as seconds times 1000; for example, 60 gives
     * 60000 ms.
     */
    private var screenOffDelaySeconds = 0
    private var wifiManager: WifiManager? = null
    private var selectedServer: Server? = null
    private val prefs: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(this) }
    /**
     * A SupervisorJob, so one failing child coroutine does not cancel its siblings. The exception
     * handler from BaseApplication receives uncaught errors.
     */
    private val job = SupervisorJob()
    private var serviceScope = CoroutineScope(Dispatchers.IO + job + BaseApplication.exceptionHandler)
    private val disposables = CompositeDisposable()
    /**
     * Package names of smart apps loaded from the database. If one of them comes to the foreground
     * while the tunnel is still connecting, a start is triggered.
     */
    private var smartAppPackages = HashSet<String>()
    /**
     * Ticks once for each traffic sample that was counted. After 2 seconds of quiet, the debounced
     * subscriber saves the totals, so a burst of samples causes one database write.
     */
    private val trafficSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Ticks on every traffic sample, counted or not. The 1-second debounce drives the session
     * usage rollover.
     */
    private val speedSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Turned off after the connect-timeout alert so later state changes do not overwrite that
     * alert. onStartCommand turns it back on.
     */
    private var notificationUpdatesEnabled = true
    /**
     * Read from EXTRA_VPN_MODE, with a default of 1. Mode 0 is OpenVPN only, 1 is OpenVPN with
     * SSTP fallback, and any other value goes straight to SSTP.
     */
    private var vpnMode = 1
    private val sstpManager: SstpManager by lazy { SstpManager() }
    private val binder = ServiceBinder.Default()
    /**
     * Registered with dataManager in onCreate. It reacts only to code 410: it shows an alert,
     * stops the VPN and clears the selected server's config. All other codes are ignored.
     */
    private val serverErrorHandler: (Int) -> Unit = { code ->
        if (code == 410) {
            notificationTitle = getString(R.string.err_vpn_server_error)
            notificationText = getString(R.string.lbl_login_in_other_device)
            mAppNotificationManager.showAlertNotification(
                notificationText,
                notificationTitle,
                ConnectionStatus.LEVEL_CONNECTING_SERVER_FAIL,
                null
            )
            tryStopVpn()
            clearSelectedConfig()
        }
    }
    /**
     * Starts as true so the first event from the network receiver, which is skipped below, does
     * not restart or stop the VPN.
     */
    var ignoreNetworkChange = true
    private var lastAction = ""
    /**
     * Held by runEndSubscription while old orders are being ended. startVpnCommand waits on it
     * before starting a VIP server.
     */
    private val mutex = Mutex()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Posted 500 ms after a disconnect. The user-disconnect flag therefore covers only the drop
     * that follows, and then it clears itself.
     */
    private val resetDisconnectByUser = Runnable { setDisconnectByUser(false) }
    var notificationTitle = ""
    var notificationText = ""
    /**
     * Local broadcast receiver for CONNECTION_CENTER_VPN. It copies an optional user-disconnect
     * flag from the intent, then reloads the connection-center settings.
     */
    private val connectionCenterReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                if (intent.hasExtra("tohvpn.DISCONNECT_BY_USER")) {
                    setDisconnectByUser(intent.getBooleanExtra("tohvpn.DISCONNECT_BY_USER", false))
                }
                loadConnectionCenterConfig()
            }
        }
    }
    /**
     * getAndSet(false) in onServiceDisconnected makes each true value cause at most one SSTP
     * reconnect.
     */
    private val reconnectSstpOnDisconnect = AtomicBoolean(false)
    private val serviceConnection: SstpServiceConnection by lazy { SstpServiceConnection() }

    /**
     * Interval(0, 1 s) emits at 0, 1, …, 119 s, and take(120) completes on the 120th emission.
     * handleConnectTimeout therefore runs about 119 seconds after the call. The subscription is
     * added to disposables so that onDestroy ends it.
     */
    private fun startConnectTimeout(intent: Intent?) {
        notificationTitle = "VPN " + getString(R.string.lbl_connecting)
        notificationText = getString(R.string.notification_protecting_description)
        connectTimeoutSubscription?.dispose()
        val subscription = Flowable.interval(0L, 1L, TimeUnit.SECONDS)
            .take(120L)
            .doOnComplete { handleConnectTimeout(intent) }
            .subscribe()
        connectTimeoutSubscription = subscription
        disposables.add(subscription)
        LogUtils.d("Delay 120s to force close socket")
    }

    /**
     * Publishes a "no process" state when nothing is connected. It also does so when
     * stopVpn(false) reports that it could not stop, so the UI still leaves the connecting state.
     */
    private fun tryStopVpn() {
        ConnectionLogger.log(
            selectedServer?.hostName ?: "serverSelected = null",
            "tryStopVpn - VpnStatus status: $currentState"
        )
        if (!VpnStatus.INSTANCE.isConnected()) {
            VpnStatus.INSTANCE.setState(
                VpnStates.INSTANCE.noProcess,
                "No process running.",
                R.string.state_noprocess,
                ConnectionStatus.LEVEL_NOTCONNECTED
            )
        } else if (!stopVpn(false)) {
            VpnStatus.INSTANCE.setState(
                VpnStates.INSTANCE.noProcess,
                "No process running.",
                R.string.state_noprocess,
                ConnectionStatus.LEVEL_NOTCONNECTED
            )
        }
    }

    /**
     * Runs when the countdown completes. It does nothing if a connection exists by then. Otherwise
     * it shows the server-error alert, freezes notification updates and clears the saved profile.
     * It tries the SSTP fallback first, and only when no fallback applies does it clear the config
     * and stop.
     */
    private fun handleConnectTimeout(intent: Intent?) {
        if (!hasVpnConnection()) {
            notificationTitle = getString(R.string.err_vpn_server_error)
            notificationText = getString(R.string.err_vpn_server_error_des)
            mAppNotificationManager.showAlertNotification(
                notificationText,
                notificationTitle,
                ConnectionStatus.LEVEL_CONNECTING_SERVER_FAIL,
                intent
            )
            notificationUpdatesEnabled = false
            ProfileManager.clearConfig(this)
            LogUtils.e("ConnectionStatus :clear config")
            if (!cancelConnectTimeoutIfNeeded()) {
                clearSelectedConfig()
                tryStopVpn()
            }
        }
    }

    /**
     * Returns true when the failure is absorbed by the fallback. On the first call with
     * sstpFallbackPending set, it marks the fallback as triggered, publishes the fallback state
     * with a 5000 ms resume timer, and starts SSTP on a new thread. Later calls while
     * fallbackTriggered is set only dispose the countdown.
     */
    private fun cancelConnectTimeoutIfNeeded(): Boolean {
        if (sstpFallbackPending) {
            fallbackTriggered = true
            connectTimeoutSubscription?.dispose()
            sstpFallbackPending = false
            VpnStatus.INSTANCE.updateState(VpnStates.INSTANCE.fallback, "")
            VpnStatus.INSTANCE.setResumeTimer(true, 5000L)
            Thread { connectOpenVpnThenSstp() }.start()
            return true
        }
        if (fallbackTriggered) {
            connectTimeoutSubscription?.dispose()
            return true
        }
        return false
    }

    /**
     * Releases the OpenVPN side and sets status 2, so stopVpn and onStateChanged treat the session
     * as SSTP, then connects SSTP.
     */
    private fun connectOpenVpnThenSstp() {
        releaseOpenVpn()
        setVpnStatus(2)
        if (BuildConfig.DEBUG) {
            // This runs on a plain thread, so the toast is posted to the main looper.
            Handler(Looper.getMainLooper()).post { showSstpFallbackToast() }
        }
        connectSstp()
    }

    private fun showSstpFallbackToast() {
        ToastHelper.show(this, "Connect OpenVPN failed --> start connect via SSTP", 1)
    }

    /**
     * Acts only when premium was lost and the selected server is VIP. It fetches the nearest free
     * server and requests its config, then resetDefaultServer(false) on the main thread stops the
     * VPN and deselects all servers.
     */
    private fun handleServerAfterPremiumChange(isPremium: Boolean) {
        DebugLog.logDebug("handleServerAfterPremiumChange: $isPremium")
        serviceScope.launch {
            selectedServer = appDatabase.getServerDao().findSelected()
            val server = selectedServer ?: return@launch
            if (isPremium || !server.isServerVip) {
                return@launch
            }
            val freeServer = getFreeServer().await()
            if (freeServer != null) {
                dataManager.getServerConfig(freeServer) { _, _ -> selectedServer = freeServer }
            }
            withContext(Dispatchers.Main) { resetDefaultServer(false) }
        }
    }

    private fun startSubscriptionCheck() {
        // Checks every 30 minutes, or every 5 in debug builds. The first check comes after one
        // full interval, not at once.
        val interval = if (BuildConfig.DEBUG) 5L else 30L
        disposables.add(
            Flowable.interval(interval, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe { checkSubscription() }
        )
    }

    /**
     * Uses notification id 1. Exceptions, such as startForeground being refused, are logged and
     * not rethrown.
     */
    private fun startForegroundNotification() {
        try {
            if (!foregroundStarted) {
                mAppNotificationManager.updateNotification(null, null, ConnectionStatus.LEVEL_START, null)
                foregroundStarted = true
            }
            startForeground(1, mAppNotificationManager.notification)
        } catch (e: Exception) {
            DebugLog.logException(e)
        }
    }

    /**
     * runBlocking returns almost at once here, because loadSmartApps only launches a coroutine.
     */
    private fun initSmartApp() {
        if (AppPrefs.instance.isSmartAppEnabled && AppPrefs.instance.isPremiumPurchased) {
            runBlocking { loadSmartApps() }
        } else {
            monitorForegroundApp(false)
        }
    }

    /**
     * Loads saved totals from the database: first is upload, second is download, third is the data
     * limit. It then sets up debounced saving of those values whenever traffic is counted.
     */
    private fun initUserDataTraffic() {
        serviceScope.launch {
            val traffic = appDatabase.getTrafficTotals()
            val manager = dataRemainingManager
            manager.uploadTotal = traffic.first
            manager.downloadTotal = traffic.second
            manager.dataLimit = traffic.third
        }
        disposables.add(
            trafficSubject.debounce(2L, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe {
                    requireSelectionServerNotNull {
                        val manager = dataRemainingManager
                        appDatabase.saveTraffic(manager.uploadTotal, manager.downloadTotal, manager.dataLimit)
                    }
                }
        )
    }

    /**
     * After 1 second without samples, and only while connected, moves the session counters into
     * lastSessionUsage and zeroes them. For example, a session download of 3000 and upload of 1000
     * give lastSessionUsage 4000.
     */
    private fun startSpeedUpdates() {
        disposables.add(
            speedSubject.debounce(1L, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(
                    {
                        val manager = dataRemainingManager
                        if (VpnStatus.INSTANCE.isConnected()) {
                            manager.lastSessionUsage = manager.sessionDownload + manager.sessionUpload
                            manager.sessionDownload = 0L
                            manager.sessionUpload = 0L
                            manager.notifyUsageChanged(TrafficStats2.INSTANCE.bytesIn, TrafficStats2.INSTANCE.bytesOut)
                        }
                    },
                    { DebugLog.logException(Exception(it)) }
                )
        )
    }

    /**
     * On API 23 and later, returns true only when the active network has cellular transport, and
     * false when there is no active network. If the capabilities are null, or on older APIs, it
     * falls back to NetworkUtils.isMobileData.
     */
    private fun hasActiveNetwork(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null) {
                return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            }
        }
        return NetworkUtils.isMobileData()
    }

    /**
     * Skipped when offline or when the user disconnected. An update interval of 0 turns off
     * screen-off handling: it cancels the scheduled work and unregisters the screen receiver. Any
     * other value registers the receiver. It then tries an auto-connect if data or premium allows
     * it.
     */
    @SuppressLint("MissingPermission")
    private fun loadConnectionCenterConfig() {
        if ((!NetworkUtils.isConnected() && !hasActiveNetwork()) || isDisconnectByUser()) {
            return
        }
        serviceScope.launch {
            screenOffDelaySeconds = VpnUtils.getUpdateIntervalSeconds()
            if (screenOffDelaySeconds == 0) {
                disconnectedByOffScreen = false
                myWorkManager.cancel(this@AppService)
                val receiver = screenReceiver
                if (receiver != null && receiver.isRegistered()) {
                    screenReceiver?.unregister(this@AppService)
                }
            } else {
                screenReceiver?.register(this@AppService)
            }
            if (!isDisconnectByUser() && shouldStartVpnOnBoot()) {
                handleAutoConnectVpnOnNetworkChange()
            }
        }
    }

    /**
     * Builds and saves an OpenVPN profile for the selected server. It returns false at the first
     * missing piece: no selected server, a VIP server without premium, an empty config, a null
     * decrypt or parse result, or no "ovpn" entry. Username and password are copied into
     * VpnServerConfig and then onto the profile.
     */
    private suspend fun loadVpnProfile(): Boolean {
        selectedServer = database.getServerDao().findSelected()
        val apps = database.getAppDao().getSelectedApps()
        val server = selectedServer ?: return false
        if (server.isServerVip && !AppPrefs.instance.isPremiumPurchased) {
            return false
        }
        val configString = dataManager.getServerConfig2(server).second
            .takeIf { it.isNotEmpty() } ?: return false
        // Reads the selected row again after the config request, so later steps use the row as
        // stored at that point.
        selectedServer = appDatabase.getServerDao().findSelected()
        val configBytes = AesDecryptor().decrypt(configString)
        val vpnConfig = Gson().fromJson(
            if (configBytes != null) String(configBytes, Charsets.UTF_8) else null,
            VPNConfigs::class.java
        ) ?: return false
        VpnServerConfig.INSTANCE.password = vpnConfig.password ?: ""
        VpnServerConfig.INSTANCE.username = vpnConfig.userName ?: ""
        VpnServerConfig.INSTANCE.domain = vpnConfig.domain
        // A plain text replace of every occurrence. For example, "cipher AES-256-GCM" becomes
        // "data-ciphers AES-256-GCM".
        val ovpn = (vpnConfig.getConfigs()["ovpn"] as String?)?.replace("cipher", "data-ciphers") ?: return false
        val parser = ConfigParser()
        parser.parseConfig(InputStreamReader(ByteArrayInputStream(ovpn.encodeToByteArray())))
        vpnProfile = parser.convertProfile()
        val profile = vpnProfile ?: return false
        selectedServer?.city?.let { profile.city = it }
        profile.username = VpnServerConfig.INSTANCE.username
        profile.password = VpnServerConfig.INSTANCE.password
        // Replaces the profile's allowed-app set with the apps selected in the database and turns
        // per-app routing on. If no apps are selected, the set stays empty.
        val allowedApps = profile.allowedApps ?: HashSet()
        profile.allowedApps = allowedApps
        allowedApps.clear()
        apps?.forEach { allowedApps.add(it.package_name) }
        profile.allowedAppsEnabled = true
        ProfileManager.getInstance(this)?.saveProfile(vpnProfile!!)
        return true
    }

    /**
     * Runs loadVpnProfile as a child of serviceScope and suspends until it returns.
     */
    private suspend fun loadVpnProfileAsync(): Boolean =
        serviceScope.async { loadVpnProfile() }.await()

    /**
     * Sets status 2 before connecting, so state callbacks raised during the SSTP connect already
     * see the SSTP path.
     */
    private fun connectSstp() {
        setVpnStatus(2)
        sstpManager.connectVpn()
    }

    /**
     * Clears the expired flag before querying. Results come back through the billing listener
     * callbacks.
     */
    private fun checkSubscription() {
        DebugLog.logDebug("checkSubscription")
        subscriptionExpired = false
        billingManager.queryPurchases()
    }

    /**
     * Empties vpnConfig on the in-memory object at once. The database write and log removal happen
     * later, in the background.
     */
    private fun clearConfig(server: Server) {
        server.vpnConfig = ""
        serviceScope.launch {
            appDatabase.updateServer(server)
            ConnectionLogger.remove(server.hostName)
        }
    }

    /**
     * Nulls the field only if the countdown is still live; a countdown that is already disposed
     * stays referenced.
     */
    private fun disposeConnectTimeout() {
        connectTimeoutSubscription?.let {
            if (!it.isDisposed) {
                connectTimeoutSubscription?.dispose()
                connectTimeoutSubscription = null
            }
        }
    }

    private fun registerConfigReceiver() {
        configReceiver = ConfigReceiverHolder(database).also { it.register(this) }
    }

    /**
     * Registration errors are ignored, and the service runs without connection-center broadcasts.
     */
    private fun registerConnectionCenterReceiver() {
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction("tohvpn.CONNECTION_CENTER_VPN")
            LocalBroadcastManager.getInstance(this).registerReceiver(connectionCenterReceiver, intentFilter)
        } catch (e: Exception) {
        }
    }

    /**
     * If no server is cached, it resolves one through the database or the auto-start server before
     * clearing.
     */
    private fun clearSelectedConfig() {
        val server = selectedServer
        if (server == null) {
            requireSelectionServerNotNull { clearConfig(it) }
        } else {
            clearConfig(server)
        }
    }

    /**
     * On each broadcast, non-premium users have their upload and download totals zeroed and saved,
     * and the data limit is kept. Premium users are left unchanged.
     */
    private fun registerTrafficReceiver() {
        trafficReceiver = TrafficReceiverHolder().also {
            it.setListener(object : TrafficReceiverHolder.Listener {
                override fun onReceive(context: Context, intent: Intent) {
                    if (!AppPrefs.instance.isPremiumPurchased) {
                        val manager = dataRemainingManager
                        manager.uploadTotal = 0L
                        manager.downloadTotal = 0L
                        try {
                            serviceScope.launch {
                                appDatabase.saveTraffic(manager.uploadTotal, manager.downloadTotal, manager.dataLimit)
                            }
                        } catch (e: Exception) {
                            DebugLog.logException(e)
                        }
                    }
                }
            })
        }
        trafficReceiver?.register(this)
    }

    /**
     * A minimum fetch interval of 0 makes every call go to the server instead of using cached
     * values. The completion goes to onRemoteConfigFetched.
     */
    private fun fetchRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
            )
        }
        remoteConfig.fetchAndActivate().addOnCompleteListener { task -> onRemoteConfigFetched(task) }
    }

    /**
     * Ignores intents without extras, and ignores the first change after start. Losing all
     * connectivity stops the VPN with the fallback disarmed, so the drop is not handed to SSTP.
     * Regaining connectivity reloads the connection-center settings.
     */
    private fun registerNetworkReceiver() {
        networkReceiver = NetworkReceiverHolder().also {
            it.setListener(object : NetworkReceiverHolder.Listener {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.extras == null) {
                        return
                    }
                    // the first change event after start is skipped
                    if (ignoreNetworkChange) {
                        ignoreNetworkChange = false
                        return
                    }
                    if (!NetworkUtils.isConnected() && !hasActiveNetwork()) {
                        ConnectionLogger.log("", "[AppService - onNetworkChangeReceived] stopVPN")
                        sstpFallbackPending = false
                        stopVpn(true)
                    } else {
                        loadConnectionCenterConfig()
                    }
                }
            })
        }
        networkReceiver?.register(this)
    }

    /**
     * Counts every completion. A success retries prepareVpn, which proceeds only while the count
     * is at most 1, so there is one retry per chain between state changes.
     */
    private fun onRemoteConfigFetched(task: Task<Boolean>) {
        fetchCount++
        if (task.isSuccessful) {
            prepareVpn()
        } else {
            DebugLog.logDebug("Fetch Failed")
        }
    }

    /**
     * Screen-on cancels the scheduled work and clears the off-screen flag. Screen-off reads the
     * interval again and schedules work after that many seconds; for example, 30 gives 30000 ms.
     */
    private fun registerScreenReceiver() {
        screenReceiver = ScreenReceiverHolder().also {
            it.setListener(object : ScreenReceiverHolder.Listener {
                override fun onReceive(context: Context, intent: Intent) {
                    when (intent.action) {
                        Intent.ACTION_SCREEN_ON -> {
                            myWorkManager.cancel(this@AppService)
                            disconnectedByOffScreen = false
                            screenTimer?.dispose()
                        }
                        Intent.ACTION_SCREEN_OFF -> {
                            screenOffDelaySeconds = VpnUtils.getUpdateIntervalSeconds()
                            BaseApplication.instance?.pendingFlag = true
                            myWorkManager.schedule(this@AppService, screenOffDelaySeconds * 1000L)
                        }
                    }
                }
            })
        }
        screenReceiver?.register(this)
    }

    /**
     * Acts only when not premium and a VIP server is selected: it stops the VPN, marks VIP as
     * expired and deselects every server.
     */
    private fun resetDefaultServer(isPremium: Boolean) {
        if (!isPremium) {
            val server = selectedServer
            if (server != null && server.isServerVip) {
                ConnectionLogger.log("", "[AppService - stopVPN] when subs expired - line 974")
                stopVpn(false)
                AppPrefs.instance.setVipExpired(true)
                GlobalScope.launch {
                    appDatabase.getServerDao().deselectAll()
                }
            }
        }
    }

    /**
     * Returns immediately if the mutex is already held. The launched coroutine is not awaited, so
     * this function returns before the loop finishes.
     */
    private suspend fun runEndSubscription() {
        if (mutex.isLocked) {
            return
        }
        serviceScope.launch {
            mutex.withLock {
                try {
                    AppPrefs.instance.oldOrders
                    // ends the pending orders one by one until the server refuses one
                    while (AppPrefs.instance.oldOrders.isNotEmpty()) {
                        val order = AppPrefs.instance.oldOrders.first()
                        val response = retrofitManager.api
                            ?.endSubscription(SubBodyParam(null, null, order, null, null, null, 59, null))
                        if (response == null || response.code != 200) {
                            break
                        }
                        AppPrefs.instance.updateOldOrders(order, false)
                        delay(100L)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * false disposes the watcher. true starts one only if none is active, and delivers package
     * names on the main thread.
     */
    private fun monitorForegroundApp(enabled: Boolean) {
        if (!enabled) {
            if (foregroundSubscription != null) {
                foregroundSubscription?.dispose()
                foregroundSubscription = null
            }
            return
        }
        val current = foregroundSubscription
        if (current != null && !current.isDisposed) {
            return
        }
        val subscription = ForegroundAppMonitor(this)
            .foregroundPackages
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onForegroundApp(it) },
                { DebugLog.logException(Exception(it)) }
            )
        foregroundSubscription = subscription
        disposables.add(subscription)
    }

    /**
     * Starts the VPN only when a smart app is in the foreground while the tunnel is active but not
     * yet connected.
     */
    private fun onForegroundApp(packageName: String?) {
        DebugLog.logInfo("App in foreground: $packageName")
        if (packageName in smartAppPackages && isVpnConnecting()) {
            tryToStartVpn(false)
        }
    }

    /**
     * If this app's activity is on top, it reopens MainActivity with the prepare-and-start extra.
     * CLEAR_TOP with SINGLE_TOP reuses the existing instance. The toast and permission
     * notification appear in every case, including after an exception.
     */
    private fun showSstpPermission() {
        try {
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity?.packageName == packageName) {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("tohvpn.ACTION_PREPARE_AND_START_VPN", true)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                topActivity!!.startActivity(intent)
            }
            ToastUtils.showShort("msg_need_vpn_permission")
            mAppNotificationManager.showPermissionNotification()
        } catch (e: Exception) {
            ToastUtils.showShort("msg_need_vpn_permission")
            mAppNotificationManager.showPermissionNotification()
        }
    }

    /**
     * A pending boot start takes priority and clears its flag after starting. Otherwise, cellular
     * with the cellular preference set starts the VPN. Any non-cellular result while paused
     * disconnects.
     */
    @SuppressLint("MissingPermission")
    private suspend fun handleAutoConnectVpnOnNetworkChange() {
        if (canStartVpnOnBoot) {
            launchWhenOnline {
                tryToStartVpn(false)
                canStartVpnOnBoot = false
            }
            return
        }
        if (hasActiveNetwork()) {
            if (AppPrefs.instance.isCellularNetwork) {
                launchWhenOnline {
                    tryToStartVpn(false)
                }
            }
        } else if (isVpnPaused()) {
            VpnServiceLauncher.instance.disconnectVpn(this, false)
        }
    }

    /**
     * VpnService.prepare returns a non-null intent when user consent is still needed. Without a
     * profile, it reloads one only if the selected server's stored config is empty.
     */
    private fun prepareAndStartVpn() {
        val profile = vpnProfile
        if (profile != null) {
            if (VpnService.prepare(applicationContext) != null) {
                showSstpPermission()
            } else {
                VPNLaunchHelper.startOpenVpn(profile, this)
            }
        } else {
            requireSelectionServerNotNull { server ->
                if (server.vpnConfig.isNullOrEmpty()) {
                    serviceScope.launch { prepareVpn() }
                }
            }
        }
    }

    /**
     * Reacts to every connection status change. It resets fetchCount, picks notification text by
     * level, and runs the timeout and fallback rules. It ends with a notification update unless
     * updates are frozen or a branch returned early.
     */
    override fun onStateChanged(
        state: String?,
        logMessage: String?,
        resId: Int,
        level: ConnectionStatus,
        intent: Intent?
    ) {
        super.onStateChanged(state, logMessage, resId, level, intent)
        fetchCount = 0
        when (level) {
            ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET -> {
                // Status other than 0 means the SSTP path, which does not use the OpenVPN
                // countdown. This branch returns before the notification update.
                if (getVpnStatus() != 0) {
                    return
                }
                AppLog.d("ConnectionStatus :$level")
                startConnectTimeout(intent)
                return
            }
            ConnectionStatus.LEVEL_START -> {
                disposeConnectTimeout()
                if (!hasVpnConnection()) {
                    AppPrefs.instance.setVpnConnectedTime(System.currentTimeMillis())
                }
            }
            // Disarms the fallback, records the connect time and subscribes to byte counts. On the
            // SSTP path, management is also subscribed, or restarted if it is missing. VIP configs
            // are refreshed, and smart apps are checked again after 2 seconds.
            ConnectionStatus.LEVEL_CONNECTED -> {
                sstpFallbackPending = false
                fallbackTriggered = false
                wasConnected = true
                AppPrefs.instance.setVpnConnectedTime(System.currentTimeMillis())
                VpnStatus.addByteCountListener(this)
                if (getVpnStatus() == 2) {
                    val currentManagement = management
                    if (currentManagement != null) {
                        VpnStatus.addByteCountListener(currentManagement)
                    } else {
                        stopManagement()
                        startManagement()
                    }
                }
                connectStartTime = 0L
                disposeConnectTimeout()
                ConnectionTracker.onConnected()
                logConnected()
                requireSelectionServerNotNull {
                    if (it.isServerVip) {
                        serviceScope.launch { dataManager.getServerConfig(it) { _, _ -> } }
                    }
                }
                notificationTitle = "VPN " + getString(R.string.lbl_connected)
                vpnProfile?.let {
                    notificationText = getString(R.string.notifcation_location) + " " + it.displayName()
                }
                checkConnectedStateLater()
            }
            ConnectionStatus.LEVEL_NOTCONNECTED -> {
                AppPrefs.instance.setVpnConnectedTime(-1L)
                connectTimeoutSubscription?.dispose()
                if (subscriptionExpired) {
                    notificationTitle = "VPN " + getString(R.string.lbl_subscribe_end)
                    notificationText = getString(R.string.error_subcription_end)
                } else {
                    // With more than 1024 bytes of data left, or with premium, a drop during the
                    // OpenVPN attempt hands over to SSTP. The early return also skips the
                    // notification update and TrafficStats2.reset for this event.
                    if ((dataRemainingManager.remainingBytes > 1024L || AppPrefs.instance.isPremiumPurchased) &&
                        cancelConnectTimeoutIfNeeded()
                    ) {
                        return
                    }
                    if (!isDisconnectByUser() && !wasConnected) {
                        logConnectFailed()
                    }
                    // A pending VIP change, or any drop the user did not cause, clears the VIP
                    // server's config and profile, so the next attempt loads a fresh config.
                    if (vipChangePending || !isDisconnectByUser()) {
                        vipChangePending = false
                        serviceScope.launch {
                            val server = selectedServer
                            if (server != null && server.isServerVip) {
                                vpnProfile = null
                                clearConfig(server)
                            }
                        }
                    }
                    mainHandler.removeCallbacks(resetDisconnectByUser)
                    mainHandler.postDelayed(resetDisconnectByUser, 500L)
                    notificationTitle = "VPN " + getString(R.string.lbl_disconnected)
                    notificationText = getString(R.string.notification_protecting_description)
                }
                TrafficStats2.INSTANCE.reset()
            }
            ConnectionStatus.LEVEL_VPNPAUSED -> {
                notificationTitle = "VPN " + getString(R.string.lbl_paused)
                notificationText = StringUtils.getString(resId)
            }
            // Blanks the config on the in-memory server object only; nothing is written to the
            // database here.
            ConnectionStatus.UNKNOWN_LEVEL, ConnectionStatus.LEVEL_CONNECTING_SERVER_FAIL -> {
                requireSelectionServerNotNull { it.vpnConfig = "" }
            }
            else -> {
                notificationTitle = "VPN " + getString(R.string.lbl_connecting)
                notificationText = getString(R.string.notification_protecting_description)
            }
        }
        if (notificationUpdatesEnabled) {
            mAppNotificationManager.updateNotification(notificationText, notificationTitle, level, intent)
        }
    }

    /**
     * Runs the base start on IO, then restarts management on the main looper, so a stale
     * management instance is stopped first.
     */
    override fun startOpenVPN() {
        AppLog.d("startOpenVPN")
        serviceScope.launch(Dispatchers.IO) {
            super@AppService.startOpenVPN()
            Handler(mainLooper).post {
                if (management != null) {
                    stopManagement()
                }
                startManagement()
            }
        }
    }

    /**
     * Resets the per-attempt flags and returns 1, which is Service.START_STICKY, before the
     * asynchronous work runs. Mode 0 or 1 stops any SSTP session and goes through the base OpenVPN
     * start. Mode 1 also arms the fallback. Any other mode connects SSTP.
     */
    override fun startVpnCommand(intent: Intent, flags: Int, startId: Int): Int {
        vipChangePending = false
        wasConnected = false
        vipRetried = false
        serviceScope.launch {
            vpnMode = intent.getIntExtra("EXTRA_VPN_MODE", 1)
            selectedServer = appDatabase.getServerDao().findSelected()
            val server = selectedServer
            val isVip: Boolean
            if (server != null) {
                isVip = server.isServerVip
                runEndSubscription()
            } else {
                isVip = false
            }
            disposeConnectTimeout()
            ServerIdLogger.setServerId(selectedServer?.id)
            VpnStatus.INSTANCE.setVpnMode(vpnMode)
            if (vpnMode != 0 && vpnMode != 1) {
                connectSstp()
            } else {
                if (vpnMode == 1) {
                    sstpFallbackPending = true
                    pendingAction = null
                }
                if (sstpManager.isRunning()) {
                    sstpManager.disconnect()
                }
                setVpnStatus(0)
                if (!isVip) {
                    super@AppService.startVpnCommand(intent, flags, startId)
                } else {
                    // waits until runEndSubscription has finished
                    mutex.lock()
                    mutex.unlock()
                    super@AppService.startVpnCommand(intent, flags, startId)
                }
            }
        }
        return 1
    }

    /**
     * A user disconnect disarms the fallback. On the SSTP path, it publishes an exiting state and
     * disconnects SSTP. In mode 1 it also sets status back to 0, so the next attempt starts with
     * OpenVPN, and it always returns true. Otherwise it stops any leftover SSTP session and
     * returns the base result.
     */
    override fun stopVpn(replaceConnection: Boolean): Boolean {
        if (isDisconnectByUser()) {
            sstpFallbackPending = false
            fallbackTriggered = false
        }
        val result: Boolean
        if (getVpnStatus() == 2) {
            VpnStatus.INSTANCE.updateState(VpnStates.INSTANCE.exiting, "sstp")
            result = true
            if (vpnMode == 1) {
                setVpnStatus(0)
            }
            sstpManager.disconnect()
        } else {
            if (sstpManager.isRunning()) {
                sstpManager.disconnect()
            }
            result = super.stopVpn(replaceConnection)
        }
        return result
    }

    /**
     * Returns false when the profile credentials equal the fixed literals checked here, or when a
     * VIP change is pending. It allows one retry per start: it clears the VIP config, sets a 3000
     * ms resume timer, stops the VPN, and after 200 ms loads a new profile. It returns true when a
     * retry was scheduled.
     */
    fun retryIfServerVip(): Boolean {
        if (vpnProfile?.username == "jhsdfgbjsd" && vpnProfile?.password == "skdfjgbjsdf") {
            return false
        }
        if (!vipChangePending) {
            val server = selectedServer
            if (server != null && server.isServerVip && !vipRetried) {
                vipRetried = true
                sstpFallbackPending = false
                selectedServer?.let {
                    vpnProfile = null
                    clearConfig(it)
                }
                VpnStatus.INSTANCE.setResumeTimer(true, 3000L)
                serviceInternal?.stopVpn(false)
                serviceScope.launch {
                    delay(200L)
                    requireSelectionServerNotNull { prepareVpn() }
                }
                return true
            }
        }
        return false
    }

    /**
     * Counts traffic only while connected and either premium or with data remaining. For example,
     * diffIn 500 and diffOut 200 add 500 to download and 200 to upload. The speed tick fires on
     * every sample.
     */
    override fun onTrafficStats(inBytes: Long, outBytes: Long, diffIn: Long, diffOut: Long) {
        val connected = hasVpnConnection()
        val tick = 1
        if (connected) {
            val manager = dataRemainingManager
            if (AppPrefs.instance.isPremiumPurchased || manager.remainingBytes > 0L) {
                manager.uploadTotal = manager.uploadTotal + diffOut
                manager.downloadTotal = manager.downloadTotal + diffIn
                manager.sessionDownload = manager.sessionDownload + diffIn
                manager.sessionUpload = manager.sessionUpload + diffOut
                TrafficStats2.INSTANCE.addTraffic(diffIn, diffOut)
                trafficSubject.onNext(tick)
            }
        }
        speedSubject.onNext(tick)
    }

    /**
     * Any non-empty purchase list counts as a premium upgrade.
     */
    override fun onPurchasesUpdated(list: List<Purchase>?) {
        super<BillingListener>.onPurchasesUpdated(list)
        if (!list.isNullOrEmpty()) {
            VpnUtils.onPremiumUpgraded()
        }
    }

    /**
     * Wires the traffic profile, listeners, foreground notification, traffic persistence and
     * subscription check first. The broadcast receivers are registered last.
     */
    override fun onCreate() {
        super.onCreate()
        VpnStatus.INSTANCE.setProfile(dataRemainingManager)
        scope = CoroutineScope(Dispatchers.IO + job + BaseApplication.exceptionHandler)
        sstpManager.prepareLogWriter()
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        dataRemainingManager.addListener(this)
        premiumManager.addListener(this)
        billingManager.addListener(this)
        startForegroundNotification()
        initUserDataTraffic()
        startSpeedUpdates()
        registerTrafficReceiver()
        startSubscriptionCheck()
        initSmartApp()
        registerScreenReceiver()
        registerNetworkReceiver()
        registerConfigReceiver()
        registerConnectionCenterReceiver()
        dataManager.addListener(serverErrorHandler)
    }

    /**
     * disposables.clear ends the countdown, the subject subscribers and the subscription check.
     * Receivers are unregistered and nulled, and scheduled work is cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        sstpManager.release()
        unregisterConnectionCenterReceiver()
        disposables.clear()
        dataManager.removeListener(serverErrorHandler)
        billingManager.removeListener(this)
        networkReceiver?.unregister(this)
        networkReceiver = null
        configReceiver?.unregister(this)
        configReceiver = null
        trafficReceiver?.unregister(this)
        trafficReceiver = null
        screenReceiver?.unregister(this)
        screenReceiver = null
        premiumManager.removeListener(this)
        myWorkManager.cancel(this)
        connectTimeoutSubscription?.dispose()
    }

    /**
     * Removes the notification after the base class handles the revoke.
     */
    override fun onRevoke() {
        super.onRevoke()
        mAppNotificationManager.cancelNotification()
    }

    /**
     * Intents with no action show a toast and return START_NOT_STICKY. A user-disconnect extra
     * cancels the pending 500 ms reset first, so the new value is not overwritten.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && intent.action != null) {
            if (intent.hasExtra("tohvpn.DISCONNECT_BY_USER")) {
                mainHandler.removeCallbacks(resetDisconnectByUser)
                setDisconnectByUser(intent.getBooleanExtra("tohvpn.DISCONNECT_BY_USER", false))
                DebugLog.logDebug("isDisconnectByUser " + isDisconnectByUser())
            }
            if (intent.hasExtra("tohvpn.DISCONNECT_BY_OFF_SCREEN")) {
                disconnectedByOffScreen = true
            }
            lastAction = intent.action ?: ""
            super.onStartCommand(intent, flags, startId)
            startForegroundNotification()
            notificationUpdatesEnabled = true
            val action = intent.action
            if (action != null) {
                when (action) {
                    "tohvpn.CONNECTION_CENTER_VPN" -> loadConnectionCenterConfig()
                    "tohvpn.APPUSING_VPN" -> {
                        // Restarts only a live connection. The 3-second delay gives the stop time
                        // to finish. startDirectly=true skips the off-screen check.
                        if (hasVpnConnection()) {
                            ConnectionLogger.log("", "[AppService - stopVPN] When apps using VPN changed")
                            stopVpn(true)
                            serviceScope.launch {
                                delay(3000L)
                                tryToStartVpn(true)
                            }
                        }
                    }
                    "tohvpn.ACTION_AFTER_CLEAR_TASK" -> DebugLog.logDebug("tohvpn.ACTION_AFTER_CLEAR_TASK")
                    "tohvpn.START_VPN_BOOT" -> {
                        // Needs the connect-on-startup preference plus premium or remaining data.
                        // Without a usable network, the start is deferred through
                        // canStartVpnOnBoot.
                        if (AppPrefs.instance.isConnectOnStartUp && shouldStartVpnOnBoot()) {
                            if (NetworkUtils.isConnected()) {
                                runWhenNetworkAvailable { isAvailable ->
                                    if (isAvailable) {
                                        tryToStartVpn(false)
                                    } else {
                                        canStartVpnOnBoot = true
                                    }
                                }
                            } else {
                                canStartVpnOnBoot = true
                            }
                        }
                    }
                    "tohvpn.DISCONNECT_VPN" -> {
                    }
                    "tohvpn.SMARTAPP_VPN" -> initSmartApp()
                    "tohvpn.TRUSTED_WIFI_VPN" -> loadConnectionCenterConfig()
                    else -> {}
                }
            }
            return Service.START_STICKY
        }
        ToastUtils.showLong(R.string.eror_not_know_action)
        return Service.START_NOT_STICKY
    }

    /**
     * Schedules a restart 5 seconds later with a one-shot, immutable PendingIntent. The
     * ACTION_AFTER_CLEAR_TASK action is only logged, but that start still restores the foreground
     * notification.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        mAppNotificationManager.cancelNotification()
        val restartServiceIntent = Intent(applicationContext, AppService::class.java)
        restartServiceIntent.action = "tohvpn.ACTION_AFTER_CLEAR_TASK"
        val restartServicePendingIntent = PendingIntent.getService(
            this,
            1,
            restartServiceIntent,
            PendingIntentFlags.withImmutable(PendingIntent.FLAG_ONE_SHOT)
        )
        val alarmService = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmService.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5000, restartServicePendingIntent)
    }

    /**
     * Records the pending change only for VIP servers; it is consumed on the next
     * LEVEL_NOTCONNECTED.
     */
    override fun markPendingVipChange() {
        val server = selectedServer
        if (server != null && server.isServerVip) {
            vipChangePending = true
        }
    }

    /**
     * In the background, a selected VIP server is deselected, and the VPN is stopped if connected.
     * The early return below skips only the ad step, not the launched coroutine. Premium users
     * have ads turned off once a server resolves.
     */
    override fun onBillingEnd() {
        super<BillingListener>.onBillingEnd()
        try {
            serviceScope.launch {
                val server = selectedServer
                if (server == null || !server.isServerVip) {
                    return@launch
                }
                database.getServerDao().deselectAll()
                if (VpnStatus.INSTANCE.isConnected()) {
                    stopVpn(true)
                }
            }
            if (!AppPrefs.instance.isPremiumPurchased) {
                return
            }
            requireSelectionServerNotNull {
                AdsModule.getInstance().init(application).setAdsEnabled(false)
                AppPrefs.instance.setAdsEnabled(false)
            }
        } catch (e: Exception) {
            ErrorReporter.report(AppLog, e)
        }
    }

    /**
     * Waits for the network with the default 2000 ms timeout. It prepares the VPN only if the
     * network is available, nothing is connected, and either startDirectly is set or there was no
     * off-screen disconnect.
     */
    private fun tryToStartVpn(startDirectly: Boolean) {
        serviceScope.launch {
            if (NetworkUtils.isConnected()) {
                runWhenNetworkAvailable { isAvailable ->
                    if (isAvailable && !hasVpnConnection() && (startDirectly || !disconnectedByOffScreen)) {
                        prepareVpn()
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    LogUtils.d("tryToStartVpn: no network")
                }
            }
        }
    }

    private fun unregisterConnectionCenterReceiver() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionCenterReceiver)
        } catch (e: Exception) {
        }
    }

    private fun hasVpnConnection(): Boolean = VpnStatus.INSTANCE.isConnected()

    private fun isVpnConnecting(): Boolean = (VpnStatus.INSTANCE.isTunnelActive() && !VpnStatus.INSTANCE.isConnected())

    private fun isVpnPaused(): Boolean = VpnStatus.INSTANCE.isPaused()

    /**
     * True for premium users, or when some data is left.
     */
    private fun shouldStartVpnOnBoot(): Boolean =
        AppPrefs.instance.isPremiumPurchased || !dataRemainingManager.isDataExhausted

    /**
     * Replaces the set's contents with the database list, then starts foreground monitoring on the
     * main thread.
     */
    private fun loadSmartApps() {
        serviceScope.launch {
            val packages = HashSet<String>()
            database.getAppDao().getSmartList()?.forEach { packages.add(it.package_name) }
            smartAppPackages.clear()
            smartAppPackages.addAll(packages)
            withContext(Dispatchers.Main) {
                monitorForegroundApp(true)
            }
        }
    }

    /**
     * The block receives whether a network became available within timeoutMs.
     */
    private fun runWhenNetworkAvailable(timeoutMs: Int = 2000, block: suspend (Boolean) -> Unit) {
        NetworkWaiter.waitForNetwork(timeoutMs, serviceScope, block)
    }

    /**
     * Stops after more than one remote config fetch since the last state change. A
     * NullPointerException at fetchCount 0 triggers one fetch, whose success calls this again at
     * count 1. A second NullPointerException does not fetch again.
     */
    private fun prepareVpn() {
        serviceScope.launch {
            try {
                if (fetchCount > 1) return@launch
                if (loadVpnProfileAsync()) {
                    withContext(Dispatchers.Main) {
                        prepareAndStartVpn()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is NullPointerException && fetchCount == 0) {
                    fetchRemoteConfig()
                }
            }
        }
    }

    /**
     * Errors from the logger are swallowed, so logging never breaks the state handling.
     */
    private fun logConnectFailed() {
        try {
            selectedServer?.let { ServerIdLogger.logFailed(it.id) }
        } catch (e: Exception) {
        }
    }

    private fun logConnected() {
        try {
            selectedServer?.let { ServerIdLogger.logConnected(it.id) }
        } catch (e: Exception) {
        }
    }

    /**
     * Uses a new Timer for each call. After 2 seconds, it loads smart apps again only if the state
     * still begins with the connected state.
     */
    private fun checkConnectedStateLater() {
        Timer().schedule(object : TimerTask() {
            override fun run() {
                val state = currentState
                if (state != null && state.startsWith(VpnStates.INSTANCE.connected)) {
                    GlobalScope.launch {
                        initSmartApp()
                    }
                }
            }
        }, 2000L)
    }

    /**
     * The callback runs in a coroutine on serviceScope, never synchronously. If no server is
     * cached or stored, dataManager's auto-start server is cached and passed in. Errors are
     * reported, not rethrown.
     */
    private fun requireSelectionServerNotNull(callback: (Server) -> Unit) {
        serviceScope.launch {
            if (selectedServer == null) {
                selectedServer = appDatabase.getServerDao().findSelected()
            }
            try {
                val server = selectedServer
                if (server == null) {
                    dataManager.fetchAutoStartServer { defaultServer ->
                        selectedServer = defaultServer
                        callback(defaultServer)
                    }
                } else {
                    callback(server)
                }
            } catch (e: Exception) {
                ErrorReporter.report(AppLog, e)
            }
        }
    }

    /**
     * Resolves to null when offline, when the API or response is missing, or when there is no
     * nearest free server. The chosen server is inserted into the database.
     */
    private fun getFreeServer(): Deferred<Server?> = serviceScope.async {
        if (!NetworkUtils.isConnected()) return@async null
        val response = retrofitManager.api?.server(InstanceBaseParam.INSTANCE) ?: return@async null
        val freeServers = response.data?.filter { !it.isServerVip }
        val server = VpnUtils.getNearestServer(freeServers) ?: return@async null
        appDatabase.getServerDao().insertServer(server)
        server
    }

    /**
     * Runs block only when the network wait succeeds.
     */
    private fun launchWhenOnline(block: suspend () -> Unit) {
        runWhenNetworkAvailable { isAvailable ->
            if (isAvailable) {
                block()
            }
        }
    }

    override fun onRemainingChanged(remain: Long) {}

    override fun onUsageChanged(usageDownload: Long, usageUpload: Long) {
        super<DataRemainingManager.Listener>.onUsageChanged(usageDownload, usageUpload)
    }

    override fun onProductDetailsLoaded(list: List<com.android.billingclient.api.ProductDetails>) {
        super<BillingListener>.onProductDetailsLoaded(list)
    }

    fun startSstpObserver() {
        sstpManager.startObserver()
    }

    /**
     * Exposes the field written by setVpnStatus.
     */
    override fun getVpnStatus(): Int = vpnStatusValue

    override fun asBinder(): IBinder = binder

    /**
     * Hops to the main thread, but handleServerAfterPremiumChange then launches its own IO
     * coroutine.
     */
    override fun onPremiumChanged(isPremium: Boolean) {
        serviceScope.launch(Dispatchers.Main) {
            handleServerAfterPremiumChange(isPremium)
        }
    }

    override fun onBillingSetupFinished() {
        super<BillingListener>.onBillingSetupFinished()
    }

    fun getSstpHost(): String? = sstpManager.host

    fun updateFallbackTriggered(value: Boolean) {
        fallbackTriggered = value
    }

    /**
     * Open, so subclasses can change how the path status is stored.
     */
    protected open fun setVpnStatus(status: Int) {
        vpnStatusValue = status
    }

    fun updateSstpBinder(binder: SstpVpnService.Binder?) {
        sstpBinder = binder
    }

    override fun onBillingServiceDisconnected() {
        super<BillingListener>.onBillingServiceDisconnected()
    }

    /**
     * Binds the SSTP service. A connect applies pendingAction if one is set; otherwise it marks
     * SSTP as connected and starts the service. A disconnect may reconnect once and always
     * restores the foreground notification.
     */
    inner class SstpServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            VpnStatus.INSTANCE.setResumeTimer(false, 500L)
            pendingAction?.let {
                it.run()
                return
            }
            updateFallbackTriggered(false)
            VpnStatus.INSTANCE.updateState(VpnStates.INSTANCE.sstpConnected, "")
            val connectedBinder = binder as? SstpVpnService.Binder
            if (connectedBinder != null) {
                val service = connectedBinder.service
                // Keeps the text from the first '-' onward, dash included; for example, "a-b"
                // gives "-b".
                val host = vpnProfile?.remoteHost?.let { it.substring(it.indexOf('-')) }
                service.setHost(host)
                connectedBinder.start()
            }
            updateSstpBinder(connectedBinder)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            VpnStatus.INSTANCE.setResumeTimer(false, 500L)
            if (reconnectSstpOnDisconnect.getAndSet(false)) {
                connectSstp()
            }
            startForegroundNotification()
            updateSstpBinder(null)
        }
    }

    /**
     * Owns the SSTP controller. connectVpn tears down an existing controller before it creates a
     * new one. disconnect cancels the log observer and then stops the controller.
     */
    inner class SstpManager {
        private var observerJob: Job? = null
        private var controller: SstpController? = null
        var host: String? = null
            private set

        private fun createController() {
            // The controller is launched before it is stored, so isRunning reads the previous
            // controller until this returns.
            val newController = SstpController(ClientBridge(this@AppService))
            newController.launch()
            controller = newController
        }

        /**
         * Takes the host from the profile in the same way as the service connection, then resets
         * the SSTP preferences after the controller switch is requested.
         */
        fun connectVpn(restart: Boolean = true) {
            host = vpnProfile?.remoteHost?.let { it.substring(it.indexOf('-')) }
            val current = controller
            if (current != null) {
                current.disconnect(true) { createController() }
            } else {
                createController()
            }
            SstpPrefs.reset(prefs)
        }

        /**
         * Blocks the caller until the observer job has finished. With no controller, it only
         * clears the user-disconnect flag.
         */
        fun disconnect() {
            runBlocking {
                observerJob?.cancelAndJoin()
            }
            observerJob = null
            val current = controller
            if (current != null) {
                current.stop()
            } else {
                setDisconnectByUser(false)
            }
        }

        /**
         * Closes the log file and deactivates the controller's control client, if each one exists.
         */
        fun release() {
            logWriter?.close()
            controller?.bridge?.controlClient?.setActive(false)
        }

        /**
         * Creates a file named log_osc_ plus a yyyyMMddHHmmss timestamp and .txt in the chosen log
         * directory, opened in append mode. It returns silently if the directory, file or stream
         * is not available.
         */
        fun prepareLogWriter() {
            val fileName = "log_osc_" +
                SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date()) + ".txt"
            val uri = UriPrefs.getUri(OscPrefKey.LOG_DIR, prefs) ?: return
            val directory = DocumentFile.fromTreeUri(this@AppService, uri) ?: return
            val file = directory.createFile("text/plain", fileName) ?: return
            val stream = contentResolver.openOutputStream(file.uri, "wa") ?: return
            logWriter = LogWriter(stream)
        }

        /**
         * False when no controller exists.
         */
        fun isRunning(): Boolean = controller?.isRunning() ?: false

        /**
         * The job only opens a new log writer on scope; disconnect cancels it.
         */
        fun startObserver() {
            observerJob = scope.launch {
                prepareLogWriter()
            }
        }
    }

    companion object {
    }
}
