/*
 * Splash screen that starts background setup and opens MainActivity only once ad status is idle,
 * app scanning has finished and the load state is gathered or timed out. Each source of progress
 * (the scan coroutine, ad callbacks, the ad setup path and a 3-second timer) calls
 * navigateToMainIfReady, which checks these conditions on the main thread, so the last one to
 * finish opens the next screen. On the first app open, the screen opens IntroActivity right away
 * and finishes.
 */
package com.obralix.vpn.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.obralix.ads.models.OPAStatus
import com.obralix.ads.wrapper.InterstitialOPA
import com.obralix.vpn.BaseApplication
import com.obralix.vpn.R
import com.obralix.vpn.data.models.App
import com.obralix.vpn.ui.intro.IntroActivity
import com.obralix.vpn.ui.main.MainActivity
import ads2.AdStateListener
import app.billing.BillingManager
import app.di.FeatureFlags
import app.databinding2.SplashBinding
import app.network.ApiClient
import app.network.DataManager
import app.settings.AppPrefs
import app.settings.RemoteConfig
import app.util2.InstalledAppsLoader
import consent.AdManager
import consent.ConsentStatus
import consent.ViewEffects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.common.DebugLog
import util.common.DeviceUtil

class SplashActivity : InjectableSplashActivity(), AdStateListener {
    private lateinit var mBinding: SplashBinding

    /**
     * Set by the timer but not read by the navigation check.
     */
    private var minimumSplashDone = false
    private var appsScanned = false
    private var timer: CountDownTimer? = null

    @Inject lateinit var settings: ApiClient
    @Inject lateinit var billingManager: BillingManager
    @Inject lateinit var mDataManager: DataManager

    /**
     * Volatile because ad callbacks and the scan coroutine update state from outside the main
     * thread while navigateToMainIfReady reads it.
     */
    @Volatile private var adStatus = OPAStatus.NONE
    @Volatile private var loadState = ConsentStatus.NONE

    /**
     * isFirstScan defaults to false, so the call in onCreate never loads an interstitial.
     * loadState becomes GATHERED even when ads are disabled, so disabled ads never hold up
     * navigation.
     */
    private fun onAdsGathered(isFirstScan: Boolean = false) {
        initAds(isFirstScan)
        loadState = ConsentStatus.GATHERED
        navigateToMainIfReady()
    }

    /**
     * Runs only when auto server selection is on, as a background job that nothing waits for.
     */
    private fun initDefaultServer() {
        if (AppPrefs.instance.isServerAutoSelected) {
            GlobalScope.launch(BaseApplication.instance.ioContext) {
                mDataManager.refreshAutoStartServer()
            }
        }
    }

    private fun initAds(isFirstScan: Boolean) {
        if (!AdManager.getConfig().isAdsEnabled) return

        // When this flag is set, the device's own id is registered as a test device before any ad
        // request.
        if (FeatureFlags.DISABLED) {
            val testDevice = DeviceUtil.getDeviceId(this)
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(listOf(testDevice)).build()
            MobileAds.setRequestConfiguration(configuration)
        }

        ViewEffects.getInstance().initialize(application)

        if (isFirstScan) {
            val opa: InterstitialOPA? = ViewEffects.getInstance().loadInterstitial(applicationContext)
            // A null interstitial leaves adStatus at NONE, which checkAdIdle counts as idle.
            if (opa != null) {
                // show is called right after load. adStatus stays LOADING until onClosed or
                // onFailed sets COMPLETED, and navigation waits until then.
                if (AdManager.getConfig().isOpaEnabled) {
                    adStatus = OPAStatus.LOADING
                    opa.setSplashBackground(R.drawable.bg_splash)
                    opa.setListener(this)
                    opa.load()
                    opa.show(this)
                } else {
                    // With the interstitial turned off, the status is set to COMPLETED at once and
                    // the ad is destroyed.
                    adStatus = OPAStatus.COMPLETED
                    opa.destroy()
                }
            }
        }
    }

    private fun startMinimumSplashTimer() {
        // 3000 ms total; the 1000 ms ticks do nothing and only onFinish matters.
        timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                minimumSplashDone = true
                DebugLog.logError("minimumSplash = true")
                navigateToMainIfReady()
            }
        }.also { it.start() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = SplashBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        RemoteConfig.companion.getInstance().fetch(applicationContext)
        BaseApplication.instance.initLibraries(application)
        // scanApps starts before the first-open branch, so on a first open its import keeps
        // running in GlobalScope after this activity finishes.
        scanApps()
        initDefaultServer()
        getTrafficRemaining(null)
        billingManager.queryPurchases()

        if (AppPrefs.instance.isFirstOpenApp) {
            val intent = Intent(this@SplashActivity, IntroActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            ActivityUtils.startActivity(intent)
            finish()
        } else {
            // Returning users get the timer and ad setup; first-time users get neither because the
            // activity finishes at once.
            startMinimumSplashTimer()
            onAdsGathered()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the pending timer so onFinish does not run after the activity is gone.
        timer?.cancel()
    }

    private fun checkAdsGathered(): Boolean {
        // TIMEOUT passes as well, so a load that gives up still allows navigation.
        return loadState == ConsentStatus.GATHERED || loadState == ConsentStatus.TIMEOUT
    }

    private fun checkAdIdle(): Boolean {
        // NONE counts as idle, so navigation is blocked only while an interstitial is LOADING.
        return adStatus == OPAStatus.NONE || adStatus == OPAStatus.COMPLETED
    }

    //region AdCallbacks
    override fun onBackPressed() {
        // Don't allow going back on this screen.
    }

    /**
     * Loading alone does not finish the ad; only closing or failing does.
     */
    override fun onLoaded() {}

    /**
     * Both the close and failure callbacks release the ad condition, so a failed ad cannot leave
     * the splash screen stuck.
     */
    override fun onClosed() {
        adStatus = OPAStatus.COMPLETED
        navigateToMainIfReady()
    }

    override fun onFailed() {
        adStatus = OPAStatus.COMPLETED
        navigateToMainIfReady()
    }
    //endregion

    //region AppsLoadingState
    private fun scanApps() {
        GlobalScope.launch(BaseApplication.instance.ioContext) {
            // Returning users skip the scan and mark it done right away.
            if (!AppPrefs.instance.isFirstOpenApp) {
                appsScanned = true
                navigateToMainIfReady()
                return@launch
            }
            try {
                val installedApps: List<App> = InstalledAppsLoader.instance.loadLaunchableApps(this@SplashActivity)
                // Every launchable app is stored as selected on the first scan.
                installedApps.forEach { it.is_selected = true }
                appDatabase.getAppDao().insertAll(installedApps)
            } catch (e: Exception) {
                DebugLog.logException(e)
            } finally {
                // Runs even when loading or inserting throws, so a scan error still lets
                // navigation go ahead.
                appsScanned = true
                navigateToMainIfReady()
            }
        }
    }
    //endregion

    private fun navigateToMainIfReady() {
        // Moves the check to the main thread. lifecycleScope drops calls made after the activity
        // is destroyed, so late callbacks do not start MainActivity again.
        lifecycleScope.launch(Dispatchers.Main) {
            if (checkAdIdle() && appsScanned && checkAdsGathered()) {
                DebugLog.logError("startToMain")
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }
        }
    }

    override val rootLayout: ViewGroup?
        get() = null
}
