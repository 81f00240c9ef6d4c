/*
 * Runs the main VPN screen: it turns switch taps, server picks and incoming intents into connect
 * and disconnect requests for the tunnel service, and shows the service's state back in the UI. A
 * connect goes from the switch through startConnecting and connectVpn, which checks VPN permission
 * and network, then through a retried attempt whose result callback builds the profile with
 * loadVpnProfile and ends in startVpn and startVpnService. The core reports progress to
 * onStateChanged, which moves the local ConnectionState and restarts a tunnel that was stopped for
 * a reconnect. connectionSubject carries the wanted switch position and is debounced before it
 * reaches the switch. selectedServer, previousServer, connectionState and isReconnecting are
 * shared by all of these steps.
 */
package com.obralix.vpn.ui.main

import ads.AdsManager
import ads.LoadState
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.obralix.speedtest.ui.main.SpeedTestActivity
import com.obralix.vpn.BaseApplication
import com.obralix.vpn.R
import com.obralix.vpn.base.BaseVPNActivity
import com.obralix.vpn.data.models.App
import com.obralix.vpn.data.models.Server
import com.obralix.vpn.data.models.VPNConfigs
import com.obralix.vpn.services.VpnServerConfig
import com.obralix.vpn.ui.reward.GetMoreDataActivity
import com.obralix.vpn.ui.servers.ServerViewModel
import com.obralix.vpn.ui.servers.VPNServerActivity
import com.obralix.vpn.ui.settings.SettingActivity
import com.obralix.vpn.ui.subscription.success.UserPremiumActivity
import com.obralix.vpn.ui.subscription.upgrade.UpgradePremiumActivity
import config.AppConfig
import app.network.DataManager
import app.databinding2.ActivityMainBinding
import dialogs.DialogHelper
import dialogs.SubscriptionDialogs
import exitconfig.ExitDialogConfig
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import profile.VpnProfile
import openvpn.core.ConfigParser
import openvpn.core.ConnectionStatus
import openvpn.core.ProfileManager
import openvpn.core.VpnStates
import openvpn.core.VpnStatus
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import permission.PermissionPrefs
import prefs.PreferenceHelper
import prefs.ServerPreferences
import rate.RateHelper
import retry.RetryHelper
import app.manager.DataRemainingManager
import app.manager.PremiumManager
import app.util2.InAppUpdateHelper
import app.util2.AesDecryptor
import app.util2.FlagResources
import app.util2.VpnUtils
import app.util2.PermissionUtils2
import utils.ViewUtils
import app.util2.VpnServiceLauncher

/**
 * Registers itself as the core state listener and the premium listener in setupViews, and removes
 * both in onDestroy. UI changes that can start off the main thread go through runOnUiThread or
 * mainHandler.
 */
class MainActivity : MainActivityBase(), View.OnClickListener, VpnStatus.StateListener, PremiumManager.PremiumListener,
    DataRemainingManager.Listener {
    /**
     * Set while the system VPN consent screen is open so connectVpn does not open it a second
     * time. onActivityResult clears it for that request code, whatever the result.
     */
    private var requestInProgress = false

    @Inject
    lateinit var dataManager: DataManager
    private lateinit var binding: ActivityMainBinding
    private var disposable: Disposable? = null
    /**
     * Ticker created by startUptimeTimer; resetUptime and onDestroy dispose it.
     */
    private var uptimeDisposable: Disposable? = null
    /**
     * One-shot state check scheduled on every resume by startStateChecker.
     */
    private var stateCheckDisposable: Disposable? = null
    /**
     * Profile built by the last loadVpnProfile that had a config; getCurrentVpnProfile returns it
     * in either mode.
     */
    private var vpnProfile: VpnProfile? = null
    /**
     * When true for a non-premium user who is not connected, connectResultCallback turns the
     * switch off and shows the verification error instead of connecting; onVerifyCheck clears it.
     */
    private var pendingPremiumCheck = false
    /**
     * Filled from the database on start, from the best-server lookup, from the server picker
     * result or from the view model's live data.
     */
    private var selectedServer: Server? = null
    /**
     * Chooses the "fastest server" look of the server card; set from preferences, after the
     * best-server lookup, or from the picker's result extra.
     */
    private var fastestServer = false
    private var exitDialog: AlertDialog? = null
    /**
     * Created on first use by startExitPoller and reused afterwards to run readyPoller.
     */
    private var pollHandler: Handler? = null
    private var isSwitchTouched = false
    private var serverViewModel: ServerViewModel? = null
    /**
     * Last delayed switch action; the next click removes it, so only the final position within 500
     * ms acts.
     */
    private var pendingSwitchRunnable: Runnable? = null
    /**
     * Reset to 0 on switch-on and on each state change that onStateChanged handles; a remote
     * config fetch is started only while it is at most 2, and its result reconnects only while it
     * is not above 2.
     */
    private var retryCount = 0
    /**
     * Set when a connect is tried with no server selected; while true, the start-up server load
     * treats auto-connect as on.
     */
    private var isServerMissing = false
    /**
     * Holds connectResultCallback while an attempt is in flight. disconnectVpn nulls it, so a
     * result that arrives after a disconnect is dropped.
     */
    private var connectCallback: ((Boolean) -> Unit)? = null
    /**
     * Marks a stop that should be followed by a new start; onStateChanged reads it when the core
     * reports the stop or an unexpected connect.
     */
    private var isReconnecting = false
    /**
     * Set after a new server is picked so the following onResume skips its UI refresh; the posted
     * selectServer updates the screen instead.
     */
    private var skipNextResume = false
    /**
     * Server that was in use at the last service start; compared by id with selectedServer to
     * detect a server change.
     */
    private var previousServer: Server? = null
    /**
     * Updated from core levels in onStateChanged; it decides whether the START and DISCONNECT
     * intent actions in handleAction do anything.
     */
    private var isVpnStopped = true
    /**
     * Carries every deferred UI update and the delayed switch action; onDestroy clears all of its
     * pending callbacks.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Seconds shown as uptime; -1 means reset, and because the ticker increments before it
     * displays, the first tick after a reset shows 0.
     */
    private var uptime = -1L
    /**
     * Wanted switch position. A PublishSubject replays nothing, so only values sent after
     * observeSwitchState subscribes reach the switch.
     */
    private var connectionSubject: PublishSubject<Boolean> = PublishSubject.create()

    @Volatile
    private var purchaseState = LoadState.NONE

    /**
     * On network loss during a connection attempt, it tears the attempt down and shows the
     * not-connected state.
     */
    private val networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() {
            if (!canConnect() || connectionState == ConnectionState.CONNECTING) {
                ToastUtils.showShort(R.string.err_no_internet)
                // The stop and the view changes are posted to mainHandler so they run on the main
                // thread.
                mainHandler.post {
                    disconnectVpn()
                    connectionSubject.onNext(false)
                    ViewUtils.invisible(binding.viewSpeed.root)
                    binding.tvConnectedStatusTitle.text = getString(R.string.lbl_not_connected)
                    binding.tvConnectedSubTitle.text = getString(R.string.lbl_slide_to_connect)
                    connectionState = ConnectionState.STOPPED
                }
            }
        }

        override fun onConnected(type: NetworkUtils.NetworkType) {
        }
    }

    /**
     * Lets only one server-config request run at a time; every exit path of requestVpnConfig and
     * the DataManager callback clear it again.
     */
    private val requestConfigInProgress = AtomicBoolean(false)

    /**
     * Result of a retried connect attempt. On success with the core already connected, only the
     * missing-server flag is cleared. The premium check can abort the attempt. Otherwise the
     * profile is built off the main thread and the VPN is started on the main thread. On failure
     * the switch is turned off and the not-connected UI is shown.
     */
    private val connectResultCallback: (Boolean) -> Unit = { success ->
        if (success) {
            connectCallback = null
            if (isVpnConnected()) {
                isServerMissing = false
            } else if (!PreferenceHelper.isPremium() && pendingPremiumCheck) {
                connectionSubject.onNext(false)
                lifecycleScope.launch(Dispatchers.Main) {
                    ToastUtils.showShort(R.string.error_can_not_verify_subscription)
                }
                isServerMissing = false
            } else {
                isServerMissing = false
                getCoroutineScope().launch {
                    try {
                        // loadVpnProfile returns false only when no server is selected; a server
                        // without a config still returns true.
                        if (loadVpnProfile()) {
                            withContext(Dispatchers.Main) { startVpn() }
                        } else if (retryCount <= 2 && !remoteConfigFetching.getAndSet(true)) {
                            fetchRemoteConfig()
                        }
                    } catch (e: Exception) {
                        Logger.e(e)
                    }
                }
            }
        } else {
            // A failed attempt only updates the UI, and showNotConnectedState changes nothing
            // unless the state is still PRE_CONNECTING or CONNECTING.
            lifecycleScope.launch(Dispatchers.Main) {
                connectionSubject.onNext(false)
                scheduleNotConnectedUi()
            }
        }
    }
    private val remoteConfigFetching = AtomicBoolean(false)
    /**
     * When this is false, onRemoteConfigFetched drops one fetch result and sets the flag back to
     * true.
     */
    private val remoteConfigFetchAllowed = AtomicBoolean(true)
    /**
     * 0 or 1; startVpn always sets 1 before the service is started, and the value is passed to the
     * service as an extra.
     */
    private var vpnMode = VpnStatus.INSTANCE.getVpnMode()
    /**
     * Local connection state, seeded from the core when the activity is built. Usual path:
     * STOPPED, PRE_CONNECTING (startConnecting), CONNECTING (startVpnService or LEVEL_START),
     * CONNECTED (LEVEL_CONNECTED). disconnectVpn moves any state other than STOPPED to STOPPING,
     * and stop levels return it to STOPPED.
     */
    private var connectionState = if (isVpnConnected()) ConnectionState.CONNECTED else ConnectionState.STOPPED

    // Waits until the rate dialog is closed, then exits or shows the exit dialog
    private val readyPoller: Runnable = object : Runnable {
        override fun run() {
            // Checks every 100 ms; once the rate dialog is closed without an exit request, polling
            // stops and the activity stays open.
            if (RateHelper.isDialogClosed()) {
                val handler = pollHandler!!
                handler.removeCallbacks(this)
                if (RateHelper.isExitRequested()) {
                    if (RateHelper.canShowExitDialog() && ExitDialogConfig.getInstance().getSettings().isShowExitDialog()) {
                        showExitDialog()
                    } else {
                        finish()
                    }
                }
            } else {
                val handler = pollHandler!!
                handler.postDelayed(this, 100L)
            }
        }
    }
    /**
     * The integer argument is ignored; a destroyed or finishing activity is left untouched.
     */
    private val dataCallbackListener: (Int) -> Unit = { _ ->
        if (!isDestroyed && !isFinishing) {
            lifecycleScope.launch(Dispatchers.Main) {
                updateDataRemainingUi()
            }
        }
    }

    /**
     * Activity-side view of the connection, kept apart from the core's ConnectionStatus levels.
     * STOPPING marks a stop that this screen requested and has not yet seen confirmed.
     */
    enum class ConnectionState {
        STOPPING,
        STOPPED,
        PRE_CONNECTING,
        CONNECTING,
        CONNECTED
    }

    /**
     * The binding must exist before setupViews, and observeSwitchState must subscribe before the
     * first connectionSubject value. Ads are registered under hashCode() and onDestroy unregisters
     * the same key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdsManager.getInstance().register(hashCode())
        setupViews()
        observeSwitchState()
        handleAction()
        observeSelectedServer()
        // First switch position comes from the core, so a tunnel that is already running shows as
        // on.
        connectionSubject.onNext(VpnStatus.INSTANCE.isActive())
        // Loads the saved server in the background and may auto-connect; see
        // getServerSelectedAndAutoStartIfAvailable.
        getServerSelectedAndAutoStartIfAvailable()
        updatePremiumUI(false)
        dataManager.addListener(dataCallbackListener)
        // When this debug-only checkbox is checked, startVpn replaces the profile credentials with
        // fixed values.
        binding.fakeError.isChecked = false
        if (AppConfig.DEBUG) {
            ViewUtils.visible(binding.fakeError)
        } else {
            ViewUtils.gone(binding.fakeError)
        }
        requestOverlayPermissionIfNeeded()
        requestNotificationPermission()
        InAppUpdateHelper.instance.checkForImmediateUpdate(this)
        handleIntent(intent)
    }

    /**
     * The dialog is marked as shown before it is displayed, so it appears at most once; both
     * buttons run the same callback.
     */
    private fun requestOverlayPermissionIfNeeded() {
        if (!PermissionPrefs.isPermissionGranted(this) && !PermissionPrefs.isPermissionDialogShown(this) &&
            DialogHelper.canShowPermissionDialog(this)
        ) {
            PermissionPrefs.setPermissionDialogShown(this, true)
            val callback = MaterialDialog.SingleButtonCallback { _, _ -> onOverlayPermissionResult() }
            DialogHelper.showPermissionDialog(this, callback, callback)
        }
    }

    private fun onExitConfirm(dialog: DialogInterface, which: Int) {
        exitDialog!!.dismiss()
        finishLater()
    }

    /**
     * Waits 150 ms after the dialog is dismissed before the activity finishes. The no-argument
     * Handler binds to the calling thread's looper, here the main thread of the button callback.
     */
    private fun finishLater() {
        Handler().postDelayed({ finish() }, 150L)
    }

    private fun onExitCancel(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    /**
     * The pin permission guide is shown only the first time; the preference is cleared before the
     * guide opens.
     */
    private fun onOverlayPermissionResult() {
        if (PreferenceHelper.shouldShowPermissionGuide()) {
            PreferenceHelper.setShouldShowPermissionGuide(false)
            showPinPermissionDialog(true)
        }
    }

    /**
     * A minimum fetch interval of 0 makes each call go to the network, with a 5 second timeout.
     * The result goes to onRemoteConfigFetched; callers ignore the returned task.
     */
    private fun fetchRemoteConfig(): Task<Boolean> {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(0L).setFetchTimeoutInSeconds(5L).build()
            )
        }
        return firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            onRemoteConfigFetched(task)
        }
    }

    private fun onRemoteConfigFetched(task: Task<Boolean>) {
        // The in-progress flag is released first, so a later failed attempt can fetch again even
        // when this result is ignored.
        remoteConfigFetching.set(false)
        if (!remoteConfigFetchAllowed.getAndSet(true)) {
            return
        }
        if (task.isSuccessful) {
            if (retryCount > 2) {
                return
            }
            // A successful fetch retries the whole connect; a failed fetch is only logged and
            // nothing is retried.
            startConnecting()
        } else {
            Logger.w("Fetch Failed")
        }
    }

    private fun hasVpnConfig(): Boolean {
        // A server whose config is non-null counts as configured even when the config is empty.
        return selectedServer?.vpnConfig != null
    }

    /**
     * distinctUntilChanged skips values equal to the last one, and the observer follows this
     * activity's lifecycle, so the card is redrawn only for a changed server.
     */
    private fun observeSelectedServer() {
        serverViewModel = getViewModel(ServerViewModel::class.java)
        serverViewModel?.getServerLiveData()?.let { data ->
            data.distinctUntilChanged().observe(this, Observer { server ->
                selectedServer = server
                updateServerCard()
            })
        }
    }

    /**
     * Runs the dialog and the premium refresh on the main thread through lifecycleScope.
     */
    override fun onBillingEnd() {
        super.onBillingEnd()
        try {
            lifecycleScope.launch(Dispatchers.Main) {
                setLoadingDialog(SubscriptionDialogs.createSubscriptionEndDialog(this@MainActivity))
                getLoadingDialog()?.setContent(getString(R.string.error_subcription_end))
                getLoadingDialog()?.show()
                updatePremiumUI()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Notification permission is a runtime permission only from API 33; older versions skip the
     * request. It is asked for on create and again on each connect.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (!PermissionUtils2.hasNotificationPermission(this)) {
                PermissionUtils2.requestNotificationPermission(this)
            }
        }
    }

    /**
     * Replaces any current alert. OK refreshes billing, Cancel only closes, and Check checks
     * premium again and reopens this dialog while the user is still not premium.
     */
    private fun showVerifyFailedDialog() {
        dismissAlertDialog()
        try {
            setAlertDialog(
                MaterialDialog.Builder(this).theme(Theme.DARK).cancelable(true).content(R.string.error_can_not_verify_subscription)
                    .neutralText(R.string.action_ok).onNeutral { _, _ -> onVerifyCancel() }
                    .negativeText(R.string.action_cancel)
                    .negativeColor(ContextCompat.getColor(this, R.color.gray))
                    .positiveText(R.string.action_check).onPositive { dialog, _ -> onVerifyCheck(dialog) }
                    .show()
            )
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    private fun onVerifyCancel() {
        val application = BaseApplication.instance
        if (application != null) {
            // Billing is refreshed only when the application instance is available.
            mBillingManager.refresh(true)
        }
    }

    private fun onVerifyCheck(dialog: MaterialDialog) {
        dialog.dismiss()
        mPremiumManager.isPremium().let { verified ->
            pendingPremiumCheck = false
            if (!verified) {
                showVerifyFailedDialog()
            }
        }
    }

    /**
     * The checks run in order: destroyed or consent screen open, no server, VPN consent needed, no
     * network. The consent screen leads back through onActivityResult, which calls startConnecting
     * again; prepare then returns null and the flow reaches the retry step.
     */
    private fun connectVpn() {
        if (isDestroyed || requestInProgress) {
            return
        }
        if (selectedServer == null) {
            isServerMissing = true
            connectionSubject.onNext(false)
            return
        }
        val prepare: Intent? = VpnService.prepare(this)
        // VpnService.prepare returns an intent when the user has not yet agreed to this app's VPN,
        // and null once consent is granted.
        if (prepare != null) {
            try {
                requestInProgress = true
                startActivityForResult(prepare, REQUEST_CODE_VPN_PERMISSION)
            } catch (e: ActivityNotFoundException) {
                // With no activity to handle consent, an error is logged and requestInProgress
                // stays false.
                VpnStatus.INSTANCE.logErrorResource(R.string.no_vpn_support_image)
            }
            return
        }
        requestNotificationPermission()
        if (NetworkUtils.isConnected()) {
            // The retry task reads the field when it finishes, not this value, so a disconnect in
            // between makes the result a no-op.
            connectCallback = connectResultCallback
            runWithRetry { success ->
                val callback = connectCallback
                if (callback != null) {
                    callback(success)
                }
            }
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                ToastUtils.showShort(R.string.txt_no_network)
                connectionSubject.onNext(false)
            }
        }
    }

    /**
     * Waits 2000 ms by default between tries and is bound to lifecycleScope, so it ends with the
     * activity.
     */
    private fun runWithRetry(delay: Int = 2000, task: suspend (Boolean) -> Unit) {
        RetryHelper.run(delay, lifecycleScope, task)
    }

    private fun scheduleNotConnectedUi() {
        runOnUiThread { showNotConnectedState() }
    }

    private fun showNotConnectedState() {
        // Only an attempt in progress is reset, so a stopping or connected display is never
        // overwritten.
        if (connectionState != ConnectionState.CONNECTING && connectionState != ConnectionState.PRE_CONNECTING) {
            return
        }
        ViewUtils.invisible(binding.viewSpeed.root)
        binding.tvConnectedStatusTitle.text = getString(R.string.lbl_not_connected)
        binding.tvConnectedSubTitle.text = getString(R.string.lbl_slide_to_connect)
        connectionState = ConnectionState.STOPPED
    }

    private fun showStoppingState() {
        binding.tvConnectedSubTitle.text = getString(R.string.state_stopping)
    }

    private fun startStateChecker() {
        stateCheckDisposable?.dispose()
        // take(1) with an initial delay of 0 gives a single immediate check on the main thread;
        // the previous check is disposed first so resumes do not stack.
        stateCheckDisposable = Flowable.interval(0L, 1L, TimeUnit.SECONDS).take(1L).observeOn(AndroidSchedulers.mainThread())
            .doOnNext { checkVpnState() }.subscribe()
    }

    private fun checkVpnState() {
        val state = VpnStatus.INSTANCE.getLastState()
        // An exiting core or one with no process means no tunnel, so the switch is turned off.
        if (state == VpnStates.INSTANCE.getExiting() || VpnStatus.INSTANCE.getLastState() == VpnStates.INSTANCE.getNoProcess()) {
            connectionSubject.onNext(false)
        }
    }

    // Stops the running VPN; with forReconnect the connection is started again once it has stopped
    private fun disconnectVpn(forReconnect: Boolean = false) {
        // Cleared first so a pending connect result cannot start the VPN after this stop.
        connectCallback = null
        val state = connectionState
        // Only these two states ask the service to stop. In PRE_CONNECTING nothing is sent: the
        // state just becomes STOPPING, and the pending result is dropped through connectCallback.
        if (state == ConnectionState.CONNECTING || state == ConnectionState.CONNECTED) {
            VpnServiceLauncher.instance.disconnectVpn(this, true)
            if (!forReconnect) {
                runOnUiThread { showStoppingState() }
            }
        }
        if (connectionState != ConnectionState.STOPPED) {
            connectionState = ConnectionState.STOPPING
        }
        // Read by onStateChanged when the stop is reported to decide whether to start again.
        isReconnecting = forReconnect
    }

    /**
     * With no profile built, nothing starts and the state stays where it was.
     */
    private fun startVpnService() {
        // A stop is still pending; the service is not started now, and onStateChanged restarts it once the
        // stop completes.
        if (connectionState == ConnectionState.STOPPING) {
            refreshConnectionUiLater()
            return
        }
        val profile = getCurrentVpnProfile()
        if (profile != null) {
            // Remembered so onStateChanged and startConnecting can tell whether the server changed after this
            // start.
            previousServer = selectedServer
            val intent = profile.getStartServiceIntent(this)
            // Tells the service that this start was not a user disconnect and which mode to use.
            intent.putExtra("tohvpn.DISCONNECT_BY_USER", false)
            intent.putExtra("EXTRA_VPN_MODE", vpnMode)
            // startForegroundService lets the app start the service from the background on API
            // 26+, and the service must then go to the foreground.
            ContextCompat.startForegroundService(this, intent)
            connectionState = ConnectionState.CONNECTING
        }
    }

    @Throws(IOException::class, ConfigParser.ConfigParseError::class)
    private fun loadVpnProfile(): Boolean {
        val appList: List<App>? = appDatabase.getAppDao().getSelectedApps()
        val server = selectedServer ?: return false
        val vpnConfig = server.vpnConfig
        if (vpnConfig != null) {
            val decoded = AesDecryptor().decrypt(vpnConfig)
            // The decrypted bytes are read as UTF-8 JSON and mapped onto VPNConfigs.
            val json = if (decoded != null) String(decoded, Charsets.UTF_8) else null
            val configs = Gson().fromJson(json, VPNConfigs::class.java)
            val configParser = ConfigParser()
            val ovpn = configs.getConfigs()["ovpn"] as String?
            val configBytes = ovpn?.replace("\\n", "\n")?.replace("cipher", "data-ciphers")?.encodeToByteArray()
                ?: ByteArray(0)
            configParser.parseConfig(InputStreamReader(ByteArrayInputStream(configBytes)))
            // Credentials go into the shared VpnServerConfig first, so startVpn can copy them into
            // the profile again later.
            VpnServerConfig.INSTANCE.setUsername(configs.userName ?: "")
            VpnServerConfig.INSTANCE.setPassword(configs.password ?: "")
            VpnServerConfig.INSTANCE.setDomain(configs.domain)
            val profile = configParser.convertProfile()
            vpnProfile = profile
            if (profile != null) {
                profile.name = selectedServer?.city ?: ""
                profile.username = VpnServerConfig.INSTANCE.getUsername()
                profile.password = VpnServerConfig.INSTANCE.getPassword()
                // The allowed-apps list is rebuilt from the apps selected in the database, and the
                // app filter is turned on.
                profile.allowedApps?.clear()
                appList?.forEach { app ->
                    profile.allowedApps?.add(app.package_name)
                }
                profile.allowedAppsEnabled = true
                val profileManager = ProfileManager.getInstance(this)
                if (profileManager != null) {
                    // Saved through ProfileManager so the profile is stored with the profile
                    // manager for the service to use.
                    profileManager.saveProfile(vpnProfile!!)
                }
            }
        }
        return true
    }

    /**
     * Runs through mainHandler after a server is picked; uptime is reset and the switch set on
     * right after the connect starts.
     */
    private fun selectServer(server: Server) {
        selectedServer = server
        startConnecting()
        resetUptime()
        connectionSubject.onNext(true)
    }

    /**
     * With a connected tunnel the speed view and uptime ticker start. With the tunnel neither
     * connected nor active, a paused VPN clears counters and uptime, and otherwise "connecting" is
     * shown. While the tunnel is active but not yet confirmed, nothing changes.
     */
    private fun refreshConnectionUi() {
        // Shows connected only when a config exists, the core reports connected and onStateChanged has set
        // CONNECTED.
        if (hasVpnConfig() && isVpnConnected() && connectionState == ConnectionState.CONNECTED) {
            ViewUtils.visible(binding.viewSpeed.root)
            binding.tvConnectedSubTitle.text = getString(R.string.lbl_connected)
            startUptimeTimer()
            connectionSubject.onNext(true)
        } else if (!isVpnConnecting()) {
            ViewUtils.invisible(binding.viewSpeed.root)
            if (VpnStatus.INSTANCE.isVpnPaused()) {
                binding.viewSpeed.tvDataDownloaded.text = "0B"
                binding.viewSpeed.tvDataUploaded.text = "0B"
                binding.tvConnectedStatusTitle.text = getString(R.string.lbl_not_connected)
                binding.tvConnectedSubTitle.text = getString(R.string.lbl_slide_to_connect)
                resetUptime()
                connectionSubject.onNext(false)
            } else {
                binding.tvConnectedSubTitle.text = getString(R.string.lbl_connecting)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshConnectionUiLater() {
        // Posting lets callers on any thread use it, and it runs after anything already queued.
        mainHandler.post { refreshConnectionUi() }
    }

    private fun startUptimeTimer() {
        uptimeDisposable?.dispose()
        // The first tick fires at once. Ticks the main thread cannot take in time are dropped, so
        // the shown uptime can fall behind the real one. After updateUptime sets 90, the first
        // tick shows 91.
        uptimeDisposable = Flowable.interval(0L, 1L, TimeUnit.SECONDS).onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).subscribe {
            uptime += 1L
            val text = VpnUtils.formatDuration(this, uptime)
            binding.tvConnectedStatusTitle.text = text
        }
    }

    private fun updateUptime() {
        val connectedTime = PreferenceHelper.getConnectedTime()
        val elapsed = System.currentTimeMillis() - connectedTime
        // A saved time in the future (clock moved back) gives 0; 90,500 ms since connecting gives
        // 90.
        uptime = (if (elapsed < 0L) 0L else elapsed) / 1000
    }

    private fun resetUptime() {
        uptime = -1L
        uptimeDisposable?.dispose()
    }

    /**
     * Premium badge or upgrade entry is chosen here and again by updatePremiumUI. The core log
     * writer gets the cache directory.
     */
    private fun setupViews() {
        ViewUtils.gone(binding.llDataGetMore)
        binding.rlBottomServer.itemLayout.setOnClickListener(this)
        binding.vpnSwitch.setSwitchOnClickListener(this)
        binding.imgSetting.setOnClickListener(this)
        binding.ivSpeedTest.setOnClickListener(this)
        VpnStatus.addStateListener(this)
        VpnStatus.startLogFileWriter(cacheDir)
        mPremiumManager.addListener(this)
        if (PreferenceHelper.isPremium()) {
            ViewUtils.visible(binding.ivPremium)
            ViewUtils.gone(binding.llGoToPremium)
        } else {
            ViewUtils.gone(binding.ivPremium)
            ViewUtils.visible(binding.llGoToPremium)
        }
        binding.ivPremium.setOnClickListener(this)
        binding.llGoToPremium.setOnClickListener(this)
        dataRemainingManager.addListener(this)
        NetworkUtils.registerNetworkStatusChangedListener(networkListener)
    }

    /**
     * START only acts when the VPN is stopped and DISCONNECT only when it runs. setIntent(null)
     * consumes the action, so the onResume that follows onCreate does not run it twice.
     */
    private fun handleAction() {
        val intent = intent
        if (intent != null) {
            val action = intent.action
            if (action != null) {
                when (action) {
                    "tohvpn.START_VPN" -> if (isVpnStopped) {
                        startConnecting()
                    }

                    "tohvpn.DISCONNECT_VPN" -> if (!isVpnStopped) {
                        disconnectVpn()
                    }
                }
                setIntent(null)
            }
        }
    }

    private fun observeSwitchState() {
        val compositeDisposable = sessionTracker
        // Debounce passes a value only after 500 ms without a newer one: true then false within
        // 200 ms applies just false. The subscription is held in sessionTracker.
        val observable = connectionSubject.debounce(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(observable.subscribe { enabled ->
            updateSwitchLater(enabled)
            // An off value during an attempt also resets the status texts.
            if (!enabled && (connectionState == ConnectionState.CONNECTING ||
                        connectionState == ConnectionState.PRE_CONNECTING)
            ) {
                scheduleNotConnectedUi()
            }
        })
    }

    /**
     * One of three outcomes: the rate dialog with a poll for when it closes, the exit dialog if
     * enabled, or an immediate finish.
     */
    private fun handleExit() {
        if (RateHelper.showRateDialog(
                this, 1, "feedback@mail.example",
                getString(R.string.app_name)
            )
        ) {
            dismissExitDialog()
            startExitPoller()
        } else if (ExitDialogConfig.getInstance().getSettings().isShowExitDialog()) {
            showExitDialog()
        } else {
            finish()
        }
    }

    private fun startExitPoller() {
        if (pollHandler == null) {
            pollHandler = Handler()
        }
        val handler = pollHandler!!
        // First check runs after 100 ms; readyPoller keeps posting itself until the rate dialog is
        // closed.
        handler.postDelayed(readyPoller, 100L)
    }

    /**
     * The dialog is always built and stored in exitDialog but only shown while the activity is
     * alive.
     */
    fun showExitDialog() {
        dismissExitDialog()
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.msg_exit_app)
        val view = layoutInflater.inflate(R.layout.dialog_exit_app, null)
        view.findViewById<CheckBox>(R.id.cb_never_show_again)
            .setOnCheckedChangeListener { button, isChecked -> onNeverShowAgainChanged(button, isChecked) }
        builder.setView(view)
        builder.setPositiveButton(R.string.action_yes) { dialog, which -> onExitConfirm(dialog, which) }
        builder.setNegativeButton(R.string.action_cancel) { dialog, which -> onExitCancel(dialog, which) }
        exitDialog = builder.create()
        if (!isDestroyed) {
            exitDialog!!.show()
        }
    }

    private fun onNeverShowAgainChanged(button: CompoundButton, isChecked: Boolean) {
        // Checking "never show again" turns the exit dialog setting off, and unchecking turns it
        // back on.
        ExitDialogConfig.getInstance().getSettings().setShowExitDialog(!isChecked)
    }

    private fun dismissExitDialog() {
        val dialog = exitDialog
        if (dialog != null && dialog.isShowing) {
            exitDialog!!.dismiss()
        }
    }

    /**
     * The Deferred always resolves to false, even when a request was sent; the real outcome comes
     * in the DataManager callback, which on code 0 with autoConnect starts the connection.
     */
    private fun requestVpnConfig(showNoNetwork: Boolean, autoConnect: Boolean): Deferred<Boolean> {
        return getCoroutineScope().async {
            if (requestConfigInProgress.get()) {
                return@async false
            }
            requestConfigInProgress.set(true)
            if (!NetworkUtils.isConnected()) {
                if (showNoNetwork) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(R.string.txt_no_network)
                    }
                }
                requestConfigInProgress.set(false)
                return@async false
            }
            val server = selectedServer
            if (server == null) {
                requestConfigInProgress.set(false)
                return@async false
            }
            try {
                // The flag is cleared by the callback once the config has been loaded
                dataManager.getServerConfig(server) { code, _ ->
                    requestConfigInProgress.set(false)
                    if (code == 0 && autoConnect) {
                        startConnecting()
                    }
                }
            } catch (e: Exception) {
                Logger.e(e)
                requestConfigInProgress.set(false)
            }
            false
        }
    }

    /**
     * autoConnect works out to (auto-connect preference on or isServerMissing) and core not
     * connected. With the preference off, isServerMissing true and no tunnel, it is true. Without
     * a saved server the best server is looked up and its config requested.
     */
    private fun getServerSelectedAndAutoStartIfAvailable() {
        getCoroutineScope().launch {
            fastestServer = PreferenceHelper.isFastestServerSelected()
            selectedServer = appDatabase.getServerDao().findSelected()
            if (fastestServer) {
                // In fastest mode a saved server that no longer matches the stored fastest id is
                // dropped, so a fresh best server is looked up.
                if (ServerPreferences.getInstance().getFastestServerId() > 0L && selectedServer != null) {
                    val server = selectedServer!!
                    if (server.id != ServerPreferences.getInstance().getFastestServerId()) {
                        selectedServer = null
                    }
                }
            }
            val autoConnect = !((!PreferenceHelper.isAutoConnect() && !isServerMissing) || VpnStatus.INSTANCE.isConnected())
            if (selectedServer == null) {
                // Runs on IO with the application's exception handler. A null best server leaves
                // the card showing the placeholder and no config is requested.
                lifecycleScope.launch(Dispatchers.IO + BaseApplication.exceptionHandler) {
                    val server = dataManager.getBestServer()
                    selectedServer = server
                    fastestServer = true
                    withContext(Dispatchers.Main) { updateServerCard() }
                    if (server != null) {
                        requestVpnConfig(false, autoConnect).await()
                    }
                }
            } else {
                val server = selectedServer!!
                val vpnConfig: CharSequence? = server.vpnConfig
                // A null or empty config is fetched first; the fetch callback connects if
                // autoConnect holds.
                if (vpnConfig.isNullOrEmpty()) {
                    requestVpnConfig(false, autoConnect).await()
                } else if (autoConnect) {
                    startConnecting()
                }
            }
        }
    }

    private fun setVpnModeCustom() {
        vpnMode = 1
    }

    /**
     * vpnMode is always 1 here, so the credential step always runs; it then sends true to the
     * switch and starts the service.
     */
    private fun startVpn() {
        setVpnModeCustom()
        connectionSubject.onNext(true)
        if (vpnMode == 1) {
            val profile = getCurrentVpnProfile()
            if (profile != null) {
                if (binding.fakeError.isChecked) {
                    profile.username = "jhsdfgbjsd"
                    profile.password = "skdfjgbjsdf"
                } else {
                    profile.username = VpnServerConfig.INSTANCE.getUsername()
                    profile.password = VpnServerConfig.INSTANCE.getPassword()
                }
            }
        }
        startVpnService()
    }

    private fun onVpnSwitchChanged(isOn: Boolean) {
        if (isOn) {
            // Switching on resets the retry count so the remote config fallback is available
            // again.
            retryCount = 0
            startConnecting()
            connectionSubject.onNext(true)
        } else {
            disconnectVpn()
            connectionSubject.onNext(false)
        }
    }

    // Starts a connection, or restarts it when already connected or switching server
    private fun startConnecting() {
        connectionSubject.onNext(true)
        // Fresh start only when nothing is connected and no connection to a different server is in
        // progress. In every other case the running tunnel is stopped with forReconnect and onStateChanged
        // starts it again once the stop is reported.
        if (!isVpnConnected()) {
            // Example: connecting to server A with previousServer A, and the user picks B; the ids
            // differ, so the running attempt is stopped and restarted.
            val switchingServer = connectionState == ConnectionState.CONNECTING &&
                    previousServer?.id != selectedServer?.id
            if (!switchingServer) {
                isReconnecting = true
                if (!canConnect() && connectionState != ConnectionState.STOPPED) {
                    return
                }
                connectionState = ConnectionState.PRE_CONNECTING
                connectVpn()
                return
            }
        }
        // The restart path shows "connecting", clears the counters and hides speed until
        // onStateChanged starts the new connection.
        ViewUtils.invisible(binding.viewSpeed.root)
        binding.viewSpeed.tvDataDownloaded.text = "0B"
        binding.viewSpeed.tvDataUploaded.text = "0B"
        binding.tvConnectedSubTitle.text = getString(R.string.initializing)
        binding.tvConnectedStatusTitle.text = getString(R.string.state_connecting)
        disconnectVpn(true)
    }

    /**
     * Written on IO only when a server is selected; onResume reads it back through updateUptime.
     */
    private fun saveConnectedTime() {
        if (selectedServer != null) {
            getCoroutineScope().launch(Dispatchers.IO) {
                PreferenceHelper.setConnectedTime(System.currentTimeMillis())
            }
        }
    }

    private fun showConnectingState() {
        binding.tvConnectedStatusTitle.text = getString(R.string.state_connecting)
        binding.tvConnectedSubTitle.text = getString(R.string.state_connecting)
    }

    private fun setStateImageText(resId: Int) {
        binding.tvConnectedSubTitle.text = getString(resId)
    }

    private fun updateSwitchLater(checked: Boolean) {
        runOnUiThread { updateSwitch(checked) }
    }

    private fun updateSwitch(checked: Boolean) {
        val vpnSwitch = binding.vpnSwitch
        // Assigns only when the value differs from the current position.
        if (vpnSwitch.checked != checked) {
            vpnSwitch.checked = checked
        }
    }

    /**
     * Draws one of three cards: a placeholder with no server, the fastest-server card, or the
     * country flag with the city. The description colour is set each time, and a badge shows VIP
     * or free.
     */
    private fun updateServerCard() {
        val bottomServer = binding.rlBottomServer
        bottomServer.serverNameDesc.setTextColor(ContextCompat.getColor(this, R.color.dark_orange))
        val server = selectedServer
        if (server == null) {
            Glide.with(this).load(R.drawable.ic_home_bottom_location).into(bottomServer.flag)
            ViewUtils.gone(bottomServer.serverNameDesc)
            ViewUtils.gone(bottomServer.serverType)
            bottomServer.serverName.text = getString(R.string.location)
            bottomServer.serverName.setAllCaps(false)
        } else {
            if (fastestServer) {
                bottomServer.flag.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_home_bottom_fastest)
                )
                bottomServer.serverName.setAllCaps(true)
                bottomServer.serverName.text = getString(R.string.fastest_server)
                bottomServer.serverNameDesc.text = VpnUtils.getCountryName(server.country_code)
            } else {
                (Glide.with(this).load(FlagResources.Companion.getFlagDrawable(this, server.country_code))
                    .circleCrop() as RequestBuilder<*>).into(bottomServer.flag)
                bottomServer.serverName.setAllCaps(false)
                bottomServer.serverName.text = VpnUtils.getCountryName(server.country_code)
                bottomServer.serverNameDesc.text = server.city
            }
            ViewUtils.visible(bottomServer.serverNameDesc)
            ViewUtils.visible(bottomServer.serverType)
            if (server.isServerVip) {
                bottomServer.serverType.text = "VIP"
                bottomServer.serverType.background = ContextCompat.getDrawable(this, R.drawable.bg_round_vip)
            } else {
                bottomServer.serverType.text = getString(R.string.free)
                bottomServer.serverType.background = ContextCompat.getDrawable(this, R.drawable.bg_round_free)
            }
        }
    }

    /**
     * 63 minus the leading-zero count is the index of the highest set bit, and dividing by 10
     * gives the 1024-step unit, capped at GB. 1,500,000 bytes has bit 20 set, so unit 2 and about
     * 1.43 MB. 0 gives -1/10 = 0, so bytes; 2^40 gives 4, capped at 3, so 1024 GB. Negative input
     * has no leading zeros and also caps at 3.
     */
    private fun formatDataSize(bytes: Long, resources: Resources): String {
        return try {
            // 0 = bytes, 1 = KB, 2 = MB, 3 = GB
            val unit = ((63 - java.lang.Long.numberOfLeadingZeros(bytes)) / 10).takeIf { it < 3 } ?: 3
            val value = bytes.toDouble() / (1 shl (unit * 10))
            when (unit) {
                0 -> resources.getString(R.string.volume_byte, value)
                1 -> resources.getString(R.string.volume_kbyte, value)
                2 -> resources.getString(R.string.volume_mbyte, value)
                else -> resources.getString(R.string.volume_gbyte, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    override fun onProfileNameChanged(profileName: String?) {}

    @SuppressLint("MissingPermission")
    override fun onStateChanged(state: String?, logMessage: String?, resId: Int, level: ConnectionStatus, intent: Intent?) {
        val previousState = connectionState
        when (level) {
            ConnectionStatus.LEVEL_AUTH_FAILED, ConnectionStatus.LEVEL_NOTCONNECTED, ConnectionStatus.LEVEL_CONNECTING_SERVER_FAIL, ConnectionStatus.LEVEL_NONETWORK -> {
                connectionState = ConnectionState.STOPPED
                // Example: connected, user picks another server, disconnectVpn(true) sets STOPPING
                // and isReconnecting; the core reports NOTCONNECTED, so the flag is cleared and
                // startConnecting starts the new server from STOPPED.
                if (isReconnecting && previousState == ConnectionState.STOPPING) {
                    isReconnecting = false
                    resetUptime()
                    runOnUiThread { showConnectingState() }
                    startConnecting()
                    return
                }
            }

            ConnectionStatus.LEVEL_CONNECTED -> {
                val wasStopping = previousState == ConnectionState.STOPPING
                connectionState = ConnectionState.CONNECTED
                // The tunnel came up after a stop was asked for. A plain stop is sent again; for a
                // reconnect, a server changed since the last start means another stop-and-restart.
                if (wasStopping) {
                    if (!isReconnecting) {
                        disconnectVpn()
                        return
                    }
                    if (previousServer?.id != selectedServer?.id) {
                        disconnectVpn(true)
                        return
                    }
                }
            }

            else -> if (previousState == ConnectionState.STOPPING) {
                return
            }
        }
        retryCount = 0
        runOnUiThread { setStateImageText(resId) }
        if (!level.isActive()) {
            connectionSubject.onNext(true)
        }
        // LEVEL_START marks the service as started, so the local state becomes CONNECTING.
        if (level == ConnectionStatus.LEVEL_START) {
            connectionState = ConnectionState.CONNECTING
            connectionSubject.onNext(true)
            refreshConnectionUiLater()
        } else if (level == ConnectionStatus.LEVEL_NONETWORK) {
            isVpnStopped = true
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.txt_no_network)
            }
            refreshConnectionUiLater()
        } else if (level == ConnectionStatus.LEVEL_CONNECTING_SERVER_FAIL) {
            isSwitchTouched = false
            isVpnStopped = true
            refreshConnectionUiLater()
            ToastUtils.showShort(R.string.txt_failed_to_connect_to_current_VPN)
        } else if (level == ConnectionStatus.LEVEL_CONNECTED) {
            isVpnStopped = false
            saveConnectedTime()
            connectionSubject.onNext(true)
            refreshConnectionUiLater()
        } else if (level == ConnectionStatus.LEVEL_NOTCONNECTED) {
            isVpnStopped = true
            isSwitchTouched = false
            connectionSubject.onNext(false)
            refreshConnectionUiLater()
        }
    }

    /**
     * Both updates are posted to the main thread.
     */
    fun onTrafficUpdated(bytesIn: Long, bytesOut: Long) {
        updateSpeedUiLater(bytesIn, bytesOut)
        updateDataRemainingLater()
    }

    /**
     * requestInProgress is cleared for the consent request code whatever the result. Consent
     * granted reruns startConnecting; consent refused turns the switch off. A picked server with
     * the same id as the current one changes nothing; otherwise it is applied through a post, and
     * the next onResume skips its refresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val vpnRequestCode = REQUEST_CODE_VPN_PERMISSION
        if (requestCode == vpnRequestCode) {
            requestInProgress = false
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == vpnRequestCode) {
                connectionSubject.onNext(true)
                startConnecting()
            } else if (requestCode != 2020 && requestCode == REQUEST_CODE_SERVER_SELECT && data != null) {
                fastestServer = data.getBooleanExtra(KEY_SERVER_AUTO_SELECTED_DATA, false)
                val serverJson: String? = data.getStringExtra(KEY_SERVER_SELECTED_DATA)
                val selected: Server? = if (serverJson != null) GsonUtils.fromJson(serverJson, Server::class.java) else null
                if (selected != null) {
                    val current = selectedServer
                    if (current != null && selected.id == current.id) {
                        // The early return still passes the result to the update helper and super,
                        // like the normal end of the method.
                        InAppUpdateHelper.instance.onActivityResult(this, requestCode, resultCode, data)
                        super.onActivityResult(requestCode, resultCode, data)
                        return
                    }
                    mainHandler.post { selectServer(selected) }
                    skipNextResume = true
                }
            }
        } else if (requestCode == vpnRequestCode) {
            connectionSubject.onNext(false)
        }
        InAppUpdateHelper.instance.onActivityResult(this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Fragments on the back stack are popped first; only an empty stack goes through the exit
        // flow.
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
            return
        }
        handleExit()
    }

    private fun updateSpeedUiLater(download: Long, upload: Long) {
        mainHandler.post { updateSpeedUi(download, upload) }
    }

    private fun updateSpeedUi(download: Long, upload: Long) {
        // Speed is shown only when both the core and the local state say connected, so stale
        // traffic reports after a stop are ignored.
        if (isVpnConnected() && connectionState == ConnectionState.CONNECTED) {
            val viewSpeed = binding.viewSpeed
            ViewUtils.visible(viewSpeed.root)
            viewSpeed.tvDataDownloaded.text = formatDataSize(download, resources)
            viewSpeed.tvDataUploaded.text = formatDataSize(upload, resources)
        }
    }

    private fun updateDataRemainingLater() {
        mainHandler.post { updateDataRemainingUi() }
    }

    /**
     * Hides the remaining-data views for premium users and shows the text for others; it does not
     * set the text.
     */
    private fun updateDataRemainingUi() {
        if (!PreferenceHelper.isPremium()) {
            ViewUtils.visible(binding.tvDataRemaining)
        } else {
            ViewUtils.gone(binding.tvDataRemaining)
            ViewUtils.gone(binding.llDataGetMore)
        }
    }

    private fun updatePremiumUI() {
        lifecycleScope.launch(Dispatchers.Main) {
            val application = BaseApplication.instance
            if (application != null) {
                // consumePendingFlag's result is only passed on as needRecreated, which
                // updatePremiumUI just logs.
                updatePremiumUI(application.consumePendingFlag())
            }
        }
    }

    private fun updatePremiumUI(needRecreated: Boolean) {
        // isPremiumUser decides the views; needRecreated only appears in the log.
        if (isPremiumUser) {
            Logger.d("updatePremiumUI : needRecreated : $needRecreated\nupdatePremiumUI : true")
            ViewUtils.gone(binding.llGoToPremium)
            ViewUtils.visible(binding.ivPremium)
            ViewUtils.gone(binding.lldataremaining)
        } else {
            Logger.d("updatePremiumUI : needRecreated : $needRecreated\nupdatePremiumUI : false")
            ViewUtils.visible(binding.llGoToPremium)
            ViewUtils.gone(binding.ivPremium)
            ViewUtils.visible(binding.lldataremaining)
            ViewUtils.visible(binding.tvDataRemaining)
        }
    }

    private fun getCurrentVpnProfile(): VpnProfile? {
        // Both branches return vpnProfile.
        return if (vpnMode == 0) vpnProfile else getCustomModeProfile()
    }

    fun getCustomModeProfile(): VpnProfile? {
        return vpnProfile
    }

    private fun isVpnConnected(): Boolean {
        return VpnStatus.INSTANCE.isConnected()
    }

    private fun canConnect(): Boolean {
        VpnStatus.INSTANCE.isVpnPaused()
        return true
    }

    private fun isVpnConnecting(): Boolean {
        // An active tunnel counts as connecting, which keeps refreshConnectionUi from overwriting
        // the display.
        return VpnStatus.INSTANCE.isTunnelActive()
    }

    fun setPendingSwitchRunnable(runnable: Runnable?) {
        pendingSwitchRunnable = runnable
    }

    override fun onResume() {
        // Order matters: the intent action is handled first, then the UI refresh unless a server
        // pick skips it. Uptime is recomputed from the saved connect time before the checker and
        // any ticker run.
        super.onResume()
        handleAction()
        if (!skipNextResume) {
            refreshConnectionUiLater()
        } else {
            skipNextResume = false
        }
        updateUptime()
        startStateChecker()
        updatePremiumUI()
        InAppUpdateHelper.instance.checkForDownloadedUpdate(this)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            setIntent(intent)
        }
        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
        dataManager.removeListener(dataCallbackListener)
        // Clears the delayed switch action and all posted UI updates, so none runs on a destroyed
        // view.
        mainHandler.removeCallbacksAndMessages(null)
        disposable?.dispose()
        VpnStatus.INSTANCE.removeStateListener(this)
        AdsManager.getInstance().unregister(hashCode())
        mPremiumManager.removeListener(this)
        resetUptime()
        stateCheckDisposable?.dispose()
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
    }

    private fun handleIntent(intent: Intent?) {
        // Waits one second, then connects if the selected server has a config, or opens the server
        // picker; it runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        if (intent != null && intent.hasExtra("tohvpn.ACTION_PREPARE_AND_START_VPN")) {
            lifecycleScope.launch {
                delay(1000L)
                if (hasVpnConfig()) {
                    startConnecting()
                } else {
                    ActivityUtils.startActivityForResult(
                        this@MainActivity,
                        VPNServerActivity::class.java,
                        REQUEST_CODE_SERVER_SELECT
                    )
                }
            }
        }
    }

    fun onDataError(message: String) {
    }

    override val rootLayout: ViewGroup?
        get() = binding.bannerAds.adContainer

    override fun onRemainingChanged(remaining: Long) {
        updateDataRemainingLater()
    }

    fun onDataUsageUpdated(used: Long, total: Long, remaining: Long) {
        updateDataRemainingLater()
    }

    override fun onPremiumChanged(isPremium: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The flag is passed as needRecreated, which is only logged; the views follow
            // isPremiumUser.
            updatePremiumUI(isPremium)
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        // With a configured server the tap is delayed by 500 ms, and an earlier pending tap is
        // cancelled. Without one, the switch is set on and the server picker opens.
        if (id == binding.vpnSwitch.id) {
            isSwitchTouched = true
            if (hasVpnConfig()) {
                val pending = pendingSwitchRunnable
                if (pending != null) {
                    mainHandler.removeCallbacks(pending)
                }
                // The position is captured at tap time, so the delayed action acts on the position
                // the user left, even if later emissions move the switch.
                val toggled = binding.vpnSwitch.checked
                connectionSubject.onNext(toggled)
                // Debounces quick switch toggles before connecting or disconnecting
                val runnable = Runnable {
                    setPendingSwitchRunnable(null)
                    connectionSubject.onNext(toggled)
                    onVpnSwitchChanged(toggled)
                }
                mainHandler.postDelayed(runnable, 500L)
                pendingSwitchRunnable = runnable
            } else {
                connectionSubject.onNext(true)
                ActivityUtils.startActivityForResult(this, VPNServerActivity::class.java, REQUEST_CODE_SERVER_SELECT)
            }
        } else if (id == binding.rlBottomServer.itemLayout.id) {
            ActivityUtils.startActivityForResult(this, VPNServerActivity::class.java, REQUEST_CODE_SERVER_SELECT)
        } else if (id == binding.imgSetting.id) {
            val intent = Intent(this, SettingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        } else if (id == binding.ivSpeedTest.id) {
            startActivity(Intent(this, SpeedTestActivity::class.java))
        } else if (id == binding.ivPremium.id) {
            startActivity(Intent(this, UserPremiumActivity::class.java))
        } else if (id == binding.llGoToPremium.id) {
            FirebaseAnalytics.getInstance(this).logEvent("Click_Update_Vip", null)
            startActivity(Intent(this, UpgradePremiumActivity::class.java))
        } else if (id == binding.llDataGetMore.id) {
            startActivity(Intent(this, GetMoreDataActivity::class.java))
        }
    }

    /**
     * Request codes and result extra keys shared with the server picker; onActivityResult reads
     * the two keys from its result intent.
     */
    companion object {
        private val REQUEST_CODE_VPN_PERMISSION = 70
        val REQUEST_CODE_SERVER_SELECT = 2021
        val KEY_SERVER_SELECTED_DATA = "SERVER_SELECTED_DATA"
        val KEY_SERVER_AUTO_SELECTED_DATA = "SERVER_AUTO_SELECTED_DATA"

        fun start(context: android.content.Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
        private val UPDATE_INTERVAL = 1L
    }
}
