/*
 * Lets the user pick Wi-Fi networks for the ZenneRio VPN feature, and restarts that VPN when the
 * choice changes. A scan starts from resume, from a Wi-Fi connection or from VPN state events, and
 * passes location checks first. WifiScanReceiver then stores the found SSIDs, and the view model's
 * wifiList splits the rows by isScanned into a selected list and a scanned list. Ticking a row
 * flips isScanned, updates scannedSsids and stores the row. Changes are debounced by
 * pushNewSetting and applied by checkChangeAndRestartService, which compares the current state
 * with the snapshot held in trustedSsids and zenneRioEnabled.
 */
package zennerio

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.obralix.vpn.BaseApplication
import com.obralix.vpn.R
import com.obralix.vpn.base.BaseVPNActivity
import com.obralix.vpn.data.local.db.AppDatabase
import com.obralix.vpn.data.models.Wifi
import com.obralix.vpn.ui.settings.SettingActivity
import com.obralix.vpn.ui.settings.wifi.ZenneRioViewModel
import com.obralix.vpn.widget.TohSetting
import app.databinding2.ZenneRioBinding
import util.common.DebugLog
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger
import openvpn.core.ConnectionStatus
import openvpn.core.VpnStatus
import app.settings.AppPrefs
import receiver.WifiScanReceiver
import app.util2.RecyclerViewHelper
import utils.ViewUtils
import app.util2.VpnServiceLauncher

class ZenneRioFragment : BaseFragment(), WifiCheckedListener, NetworkUtils.OnNetworkStatusChangedListener,
    VpnStatus.StateListener {
    /**
     * Main-thread handler that debounces pushNewSetting; each new post drops the restart still
     * queued.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set in onViewCreated from the application context; the scan code dereferences it with !!, so
     * no scan may run before that.
     */
    var wifiManager: WifiManager? = null
        private set

    @Inject
    lateinit var appDatabase: AppDatabase

    private lateinit var mBinding: ZenneRioBinding

    private lateinit var mWifiSelectedAdapter: WifiListAdapter
    private lateinit var mScannedWifiAdapter: WifiListAdapter
    private lateinit var wifiScanReceiver: WifiScanReceiver
    private var viewModel: ZenneRioViewModel? = null
    lateinit var roomDatabase: AppDatabase
    /**
     * SSIDs as of the last applied change; checkChangeAndRestartService compares it with
     * scannedSsids and then replaces it with a copy.
     */
    private var trustedSsids = HashSet<String>()
    /**
     * SSIDs of the ticked networks, which are rows whose isScanned is false; filled from the
     * database, from the view model and from onWifiChecked.
     */
    private var scannedSsids = HashSet<String>()
    /**
     * Pref value at the last applied change, read when the fragment is built, so a toggle made
     * since then counts as a change.
     */
    private var zenneRioEnabled = AppPrefs.instance.isTrustWifiEnabled()

    private val job = SupervisorJob()
    /**
     * The SupervisorJob keeps one failed child, such as the delayed rescan, from cancelling the
     * others; failures go to the application's exception handler.
     */
    private val coroutineScope =
        CoroutineScope(Dispatchers.IO + job + BaseApplication.exceptionHandler)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ZenneRioBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Scanned rows are deleted so the next view starts from a fresh scan; the receiver is
     * unregistered because each new view registers a new one.
     */
    override fun onDestroyView() {
        clearScannedWifi()
        wifiScanReceiver.unregister(requireActivity())
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        VpnStatus.INSTANCE.removeStateListener(this)
        handler.removeCallbacksAndMessages("")
    }

    /**
     * Requires the host to be SettingActivity, since the cast throws otherwise; the host then
     * reloads user configs so it sees this screen's changes.
     */
    override fun onDetach() {
        super.onDetach()
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        (requireActivity() as SettingActivity).loadUserConfigs()
    }

    /**
     * Both lists use the same adapter type with this fragment as the WifiCheckedListener, a linear
     * layout and 8 dp spacing; the first shows ticked rows and the second shows scan results.
     */
    private fun setupRecyclerViews() {
        mWifiSelectedAdapter = WifiListAdapter(this)
        RecyclerViewHelper.instance.setupLinearLayout(context, mBinding.rvWifiSelected, false)
        mBinding.rvWifiSelected.addItemDecoration(
            RecyclerViewHelper.SpacingItemDecoration(SizeUtils.dp2px(8f), true)
        )
        mBinding.rvWifiSelected.adapter = mWifiSelectedAdapter

        mScannedWifiAdapter = WifiListAdapter(this)
        RecyclerViewHelper.instance.setupLinearLayout(context, mBinding.rvWifiScanned, false)
        mBinding.rvWifiScanned.addItemDecoration(
            RecyclerViewHelper.SpacingItemDecoration(SizeUtils.dp2px(8f), true)
        )
        mBinding.rvWifiScanned.adapter = mScannedWifiAdapter
    }

    /**
     * Stores the tick as the inverse flag, so a ticked row has isScanned false and moves to the
     * selected list once the view model emits. The set is updated before the row is written, and
     * the restart is queued on Main.
     */
    override fun onWifiChecked(wifi: Wifi, position: Int, isChecked: Boolean) {
        Logger.log("onWifiChecked")
        fragmentScope.launch {
            wifi.isScanned = !isChecked
            if (!isChecked) {
                scannedSsids.remove(wifi.SSID)
            } else {
                scannedSsids.add(wifi.SSID)
            }
            appDatabase.getWifiDao().insertWifi(wifi)
            lifecycleScope.launch(Dispatchers.Main) {
                pushNewSetting()
            }
        }
    }

    /**
     * Restarts the scan chain on each resume unless isSettingsDialogShown reports a dialog open.
     */
    override fun onResume() {
        super.onResume()
        if (!isSettingsDialogShown()) {
            requestLocationPermission(true)
        }
    }

    /**
     * Applies pending changes without disconnecting the VPN first, since restartVpn is false.
     */
    override fun onStop() {
        super.onStop()
        Logger.log("onStop")
        checkChangeAndRestartService(false)
    }

    /**
     * wifiManager is set before the receiver or any scan can use it; initZenneRioChange runs right
     * after initControls starts its asynchronous load of stored SSIDs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wifiManager = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        setupToolbar(view, getString(R.string.lbl_trusted_wifi_network))
        NetworkUtils.registerNetworkStatusChangedListener(this)
        initControls()
        initZenneRioChange()
        registerWifiScanReceiver()
        registerZenneRioLiveDataListener()
        setLoadingState(zenneRioEnabled)

        VpnStatus.addStateListener(this)
    }

    /**
     * Only a Wi-Fi connection triggers a scan, and none after state is saved.
     */
    override fun onConnected(networkType: NetworkUtils.NetworkType) {
        try {
            if (!isStateSaved && networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                scanWifiIfEnabled()
            }
        } catch (e: Exception) {
            DebugLog.logException(e)
        }
    }

    override fun onDisconnected() {
        clearScannedWifi()
    }

    override fun onProfileNameChanged(profileName: String?) {
    }

    override fun onCloseRequested() {
        requireActivity().onBackPressed()
    }

    override fun onLocationRequired() {
        checkLocationAndScan()
    }

    /**
     * A VPN that has just connected or disconnected triggers a new scan; other levels are ignored.
     */
    override fun onStateChanged(
        state: String?,
        logMessage: String?,
        localizedResId: Int,
        level: ConnectionStatus,
        Intent: Intent?
    ) {
        when (level) {
            ConnectionStatus.LEVEL_CONNECTED -> {
                refreshWifiScan()
            }
            ConnectionStatus.LEVEL_NOTCONNECTED -> {
                refreshWifiScan()
            }
            else -> {
            }
        }
    }

    /**
     * The only button closes the dialog and leaves the screen, because the scan cannot run while
     * location is off.
     */
    private fun showLocationDialog() {
        (requireActivity() as BaseVPNActivity).showAlertDialogWithoutCancel(
            getString(R.string.cannot_scan_wifi_if_location_disable)
        ) { dialog, _ ->
            dialog.cancel()
            requireActivity().onBackPressed()
        }
    }

    /**
     * Only the GPS provider is checked; when it is off, Play services is asked to resolve the
     * location settings, and that path starts the scan itself on success.
     */
    private fun checkLocationAndScan() {
        if (isStateSaved) return
        val locationManager = requireActivity()
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val statusOfGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!statusOfGPS) {
            requestLocationSettings(context)
        } else {
            startWifiScan()
        }
    }

    /**
     * Worked example: with the pref unchanged, trustedSsids {A} and scannedSsids {A, B} have sizes
     * 1 and 2, so a change is found; equal size plus containsAll amounts to set equality. On a
     * change the VPN may be disconnected, a rescan is queued, the snapshot is updated and the
     * ZenneRio VPN is started; with no change nothing happens.
     */
    private fun checkChangeAndRestartService(restartVpn: Boolean) {
        val trustedConfigChanged = !(zenneRioEnabled == AppPrefs.instance.isTrustWifiEnabled()
                && trustedSsids.size == scannedSsids.size
                && trustedSsids.containsAll(scannedSsids))
        Logger.log("checkChangeAndRestartService :$trustedConfigChanged")
        if (trustedConfigChanged) {
            if (restartVpn) {
                VpnServiceLauncher.instance.disconnectVpn(requireContext(), false)
            }
            // The 4000 ms wait runs on IO, and the rescan is then posted to Main.
            coroutineScope.launch(Dispatchers.IO) {
                delay(4000)
                launch(Dispatchers.Main) {
                    refreshWifiScan()
                }
            }
            zenneRioEnabled = AppPrefs.instance.isTrustWifiEnabled()
            // A copy and not an alias, so later ticks change scannedSsids without touching this
            // snapshot, and the next comparison sees them.
            trustedSsids = scannedSsids.clone() as HashSet<String>
            VpnServiceLauncher.instance.startZenneRioVpn(requireContext())
        }
    }

    /**
     * Goes back through the permission request instead of scanning directly, so the location
     * checks run again; with Wi-Fi off, only a toast is shown.
     */
    private fun scanWifiIfEnabled() {
        if (wifiManager!!.isWifiEnabled) {
            requestLocationPermission(true)
        } else {
            ToastUtils.showShort(R.string.wifi_not_connected)
        }
    }

    private fun initControls() {
        mBinding.tsDisableWifi.checked = zenneRioEnabled
        mBinding.emptyAdView.setMessage(getString(R.string.no_wifi_found))
        mBinding.emptyAdView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        mBinding.emptyAdView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        ViewUtils.setVisible(mBinding.nestedScrollView, mBinding.tsDisableWifi.checked)
        mBinding.tsDisableWifi
            .setCheckedChangeListener(object : TohSetting.CheckedChangeListener {
                override fun onToggled(tohSetting: View?, newValue: Boolean, state: Boolean) {
                    // The pref is written before pushNewSetting, because
                    // checkChangeAndRestartService finds the toggle by comparing the pref with
                    // zenneRioEnabled.
                    AppPrefs.instance.setTrustWifiEnabled(newValue)
                    if (!newValue) {
                        // Emptying the snapshot on disable makes the two sets differ whenever any
                        // network is ticked.
                        trustedSsids.clear()
                    }
                    ViewUtils.setVisible(mBinding.nestedScrollView, newValue)
                    Logger.log("setCheckedChangeListener")
                    pushNewSetting()
                    if (!newValue) {
                        setLoadingState(false)
                    }
                }
            })

        if (!NetworkUtils.isWifiConnected()) {
            setLoadingState(false)
        }

        // Stored rows with isScanned false are the ticked networks; they seed both sets with the
        // same values, so loading them alone is not seen as a change.
        fragmentScope.launch {
            val scannedWifis = appDatabase.getWifiDao().getUnscannedWifis()
            scannedWifis?.let {
                for (wifi in it) {
                    trustedSsids.add(wifi.SSID)
                    scannedSsids.add(wifi.SSID)
                }
            }
        }

        setupRecyclerViews()
    }

    /**
     * Runs once per view and restarts the VPN if the pref differs from the value read at
     * construction.
     */
    private fun initZenneRioChange() {
        Logger.log("initZenneRioChange")
        checkChangeAndRestartService(true)
    }

    /**
     * Without a Wi-Fi connection no scan starts and the loader is hidden at once; otherwise the
     * loader stays until saveScannedWifi or the error path hides it.
     */
    private fun startWifiScan() {
        if (NetworkUtils.isWifiConnected()) {
            wifiManager!!.startScan()
        } else {
            setLoadingState(false)
        }
    }

    /**
     * Each broadcast reads the latest results, drops null or empty SSIDs, wraps the rest as Wifi
     * rows built with true, and saves them on Main; a failure hides the loader. Subscriptions are
     * added to compositeDisposable.
     */
    private fun registerWifiScanReceiver() {
        wifiScanReceiver = WifiScanReceiver()
        wifiScanReceiver.setListener(object : WifiScanReceiver.ScanListener {
            override fun onReceive(ctx: Context, intent: Intent) {
                val results = wifiManager!!.scanResults
                compositeDisposable.add(
                    Observable.fromIterable(results)
                        .filter { !it.SSID.isNullOrEmpty() }
                        .map {
                            Wifi(it.SSID, true)
                        }.toList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ wifiList: List<Wifi> ->
                            saveScannedWifi(wifiList)
                        }, { throwable: Throwable ->
                            setLoadingState(false)
                            DebugLog.logError(throwable)
                        })
                )
            }
        })
        wifiScanReceiver.register(requireActivity())
    }

    /**
     * Rescans; called on VPN state changes and by the delayed rescan.
     */
    fun refreshWifiScan() {
        startWifiScan()
    }

    /**
     * Each call drops any pending restart and posts a new one 500 ms ahead, so three ticks within
     * 500 ms give one restart using the final sets.
     */
    private fun pushNewSetting() {
        Logger.log("pushNewSetting")
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
            {
                this.checkChangeAndRestartService(true)
            }, 500
        )
    }

    /**
     * Runs on GlobalScope, so the delete still completes after the view is gone.
     */
    private fun clearScannedWifi() {
        GlobalScope.launch(Dispatchers.IO + BaseApplication.exceptionHandler) {
            appDatabase.getWifiDao().deleteScanned()
        }
    }

    /**
     * The view model is created once. Each emission is split by isScanned, and SSIDs of unscanned
     * rows are only added to scannedSsids here, with removal left to onWifiChecked.
     */
    private fun registerZenneRioLiveDataListener() {
        if (viewModel == null) {
            viewModel = ViewModelProvider(this)[ZenneRioViewModel::class.java]
        }

        viewModel?.wifiList?.observe(requireActivity()) { data ->
            fragmentScope.launch {
                val unscannedWifi = arrayListOf<Wifi>()
                val scannedWifis = arrayListOf<Wifi>()
                data.forEach { wifi ->
                    if (wifi.isScanned) {
                        scannedWifis.add(wifi)
                    } else {
                        unscannedWifi.add(wifi)
                        scannedSsids.add(wifi.SSID)
                    }
                }

                withContext(Dispatchers.Main) {
                    mWifiSelectedAdapter.submitList(unscannedWifi)
                    mScannedWifiAdapter.submitList(scannedWifis)
                    // The empty view shows when the scan list has no rows, even if ticked rows
                    // exist.
                    if (scannedWifis.size == 0) {
                        ViewUtils.show(mBinding.emptyAdView)
                    } else {
                        ViewUtils.hide(mBinding.emptyAdView)
                    }
                }
            }
        }
    }

    /**
     * Posts to the main looper, so callers on any thread can use it.
     */
    private fun setLoadingState(loading: Boolean) {
        Handler(Looper.getMainLooper()).post { ViewUtils.setVisible(mBinding.frLoading, loading) }
    }

    /**
     * Old scan rows are deleted before the new ones are inserted, so results from earlier scans do
     * not pile up; the loader is hidden on Main afterwards.
     */
    private fun saveScannedWifi(wifiList: List<Wifi>) {
        GlobalScope.launch {
            appDatabase.getWifiDao().deleteScanned()
            appDatabase.getWifiDao().insertWifis(wifiList)
            withContext(Dispatchers.Main) {
                setLoadingState(false)
            }
        }
    }

    /**
     * Builds a high-accuracy request with a 10000 ms interval and a 5000 ms fastest interval, and
     * setAlwaysShow(true) asks for the dialog to be shown always. SUCCESS starts the scan,
     * RESOLUTION_REQUIRED opens the system resolution, SETTINGS_CHANGE_UNAVAILABLE shows the
     * dialog that closes the screen, and other codes do nothing.
     */
    private fun requestLocationSettings(context: Context?) {
        val mGoogleApiClient = GoogleApiClient.Builder(requireContext())
            .addApi(LocationServices.API)
            .build()
        mGoogleApiClient.connect()
        val locationRequest = LocationRequest.create()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setInterval(10000)
        locationRequest.setFastestInterval(5000)
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val result: PendingResult<LocationSettingsResult> =
            LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build())
        result.setResultCallback { result1 ->
            val status: Status = result1.status
            when (status.statusCode) {
                LocationSettingsStatusCodes.SUCCESS -> startWifiScan()
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    DebugLog.logError(
                        "Location settings are not satisfied. Show the user a dialog to " +
                                "upgrade location settings "
                    )
                    try {
                        // The result of the resolution returns to the activity with request code
                        // 2020; this fragment does not start the scan on that path.
                        status.startResolutionForResult(requireActivity(), 2020)
                    } catch (e: IntentSender.SendIntentException) {
                        DebugLog.logError("PendingIntent unable to execute request.")
                    }
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> showLocationDialog()
            }
        }
    }

    companion object
}
