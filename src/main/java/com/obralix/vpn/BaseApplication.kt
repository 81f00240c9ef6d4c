/*
 * Sets up the process at start and holds state that screens share. onCreate stores the singleton
 * first, then observes the process lifecycle, starts the app manager, remote config and the ad
 * builder, opens the database, starts a one-time background migration and, in release builds,
 * installs a crash handler. Coroutines launched on ioContext send uncaught errors to the log and
 * Crashlytics. The class also carries UI flags and a preloaded interstitial that
 * startActivityWithAd shows before opening the next screen.
 */
package com.obralix.vpn

import consent.AdManager
import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import ads2.AdStateListener
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdListener
import com.obralix.ads.wrapper.InterstitialOPA
import com.obralix.vpn.ui.main.MainScreenType
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.blankj.utilcode.util.LogUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obralix.vpn.data.local.db.AppDatabase
import com.obralix.vpn.data.models.App
import app.di.HiltBaseApplication
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.common.DebugLog
import app.init.AppManager
import app.settings.AppPrefs
import app.settings.RemoteConfig
import utils.CrashHandler
import app.util2.InstalledAppsLoader
import java.util.HashMap
import java.util.HashSet
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class BaseApplication : HiltBaseApplication(), LifecycleEventObserver, Configuration.Provider {
    /**
     * Returns the flag and resets it, so only one caller sees a true: after it is set to true, the
     * first call returns true and the second returns false.
     */
    fun consumePendingFlag(): Boolean {
        val value = pendingFlag
        pendingFlag = false
        return value
    }

    var pendingFlag = false

    /**
     * The handler is built with the standard CoroutineExceptionHandler key, so coroutine machinery
     * finds it in any context that includes it.
     */
    val exceptionHandler: CoroutineExceptionHandler =
        CoroutineErrorHandler(CoroutineExceptionHandler)
    /**
     * The migration coroutines run here, so their uncaught failures reach the handler instead of
     * the default one.
     */
    val ioContext: CoroutineContext = Dispatchers.IO + exceptionHandler
    private val mainContext: CoroutineContext = Dispatchers.Main + exceptionHandler

    /**
     * Assigned in onCreate before the migration starts; reading it earlier throws.
     */
    lateinit var appDatabase: AppDatabase

    @SuppressLint("MissingPermission")
    private fun installCrashHandler() {
        // Debug builds keep the default uncaught exception handler.
        if (!BuildConfig.DEBUG) {
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
        }
    }

    /**
     * Only logs each process lifecycle event.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        DebugLog.logDebug("onStateChanged $event")
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so the companion's exceptionHandler and any code that reads instance during
        // the rest of onCreate can use it.
        instance = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        DebugLog.enabled = BuildConfig.DEBUG
        AppManager.getInstance().init(this)
        RemoteConfig.companion.getInstance().fetch(this)
        initLibraries(this)

        // Must come before checkMigrateApp, whose coroutine reads appDatabase.
        appDatabase = AppDatabase.getDatabase(this)
        appMigration.checkMigrateApp()

        installCrashHandler()
    }

    fun initLibraries(context: Application?) {
        // A null context skips all setup.
        context?.run {
            val debug = BuildConfig.DEBUG

            // Init Ad
            AdManager.builder()
                .setContext(this)
                .setApiService(AppPrefs.instance.apiService)
                .setDebugMode(debug)
                .setLogEnabled(debug)
                .setTrackingEnabled(debug)
                .setFailedAdWaitMs(RemoteConfig.companion.getInstance().failedAdWaitMs)
                .setAdsEnabled(RemoteConfig.companion.getInstance().adsEnableState)
                .setInterOpaProgressDelayMs(RemoteConfig.companion.getInstance().interOpaProgressDelayMs)
                .setFreqCapInterOpaMs(RemoteConfig.companion.getInstance().freqCapInterOpaMs)
                .setSplashDelayMs(RemoteConfig.companion.getInstance().splashDelayMs)
        }
    }

    /**
     * Read by WorkManager when it initializes on demand through Configuration.Provider.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(android.util.Log.DEBUG)
            .build()

    private val appMigration = AppMigration()


    inner class AppMigration {
        fun checkMigrateApp() {
            GlobalScope.launch(ioContext) {
                // For stored versions below 17, clears the server choice and rebuilds the app
                // list. The version stamp below is written afterwards in every case, so this
                // branch runs only once. reScanApps launches its own coroutine, so the stamp is
                // written without waiting for it.
                if (AppPrefs.instance.lastAppVersion < 17) {
                    AppPrefs.instance.setServerIdSelected(-1L)
                    appDatabase.getServerDao().deselectAll()
                    reScanApps()
                }
                AppPrefs.instance.setAppVersionCurrent()
            }
        }

        private fun reScanApps() {
            GlobalScope.launch(ioContext) {
                try {
                    // Get selected apps to match later
                    val selectedApps: List<App>? = appDatabase.getAppDao().getSelectedApps()
                    val smartApps: List<App>? = appDatabase.getAppDao().getSmartList()
                    val oldApps = HashMap<String, App>()

                    // Remove extra apps
                    appDatabase.getAppDao().deselectAll()
                    val existApps = HashSet<String>()
                    // Keys are lowercased so later matching ignores case, while existApps keeps
                    // the stored spelling for the delete. For an app in both lists, the smart
                    // entry wins.
                    selectedApps?.forEach { oldApps[it.package_name.lowercase()] = it; existApps.add(it.package_name) }
                    smartApps?.forEach {
                        oldApps[it.package_name.lowercase()] = it
                        existApps.add(it.package_name)
                    }
                    // Previously selected or smart packages are removed here and come back only if
                    // they are still launchable.
                    appDatabase.getAppDao().deleteByPackages(existApps)

                    // Now find launchable apps
                    val appList = InstalledAppsLoader.instance.loadLaunchableApps(this@BaseApplication)

                    // Reconfigure list but keep old selected status
                    for (app in appList) {
                        // For example, an old entry "Com.Example.App" matches a loaded
                        // "com.example.app" and keeps both flags, while a package seen for the
                        // first time is selected by default.
                        val appOld = oldApps[app.package_name.lowercase()]
                        if (appOld != null) {
                            app.is_selected = appOld.is_selected
                            app.is_smart_app = appOld.is_smart_app
                        } else {
                            app.is_selected = true
                        }
                    }

                    appDatabase.getAppDao().insertAll(appList)
                } catch (e: Exception) {
                    // Any failure is logged, and the rest of the rebuild is skipped.
                    DebugLog.logException(e)
                }
            }
        }


    }

    class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(key) {

        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            // Logs the error and records it without rethrowing.
            LogUtils.e(throwable)
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    /** The main screen's pending state; a screen that reopens it sets this first. */
    var mainScreenType = MainScreenType.NONE
        private set
    /**
     * Public setter for a property whose own setter is private.
     */
    fun setMainScreenType(type: MainScreenType) { mainScreenType = type }

    /** Whether the connection result screen is the one in front, in its disconnected form. */
    var connectionScreenActive = false
        private set
    fun setConnectionScreenActive(active: Boolean) { connectionScreenActive = active }

    /** An interstitial loaded ahead (ViewEffects.loadInterstitial) to show before the next screen opens. */
    var interstitial: InterstitialOPA? = null
    /**
     * True while an interstitial is held, and false again once startActivityWithAd takes it.
     */
    val isAdReady: Boolean get() = interstitial != null
    /** Told when the interstitial shown before a screen closes. */
    var interstitialCallback: AdListener? = null

    /** Shows the ready interstitial over the top screen, then opens intent when it closes or fails. */
    fun startActivityWithAd(intent: Intent) {
        // The interstitial is taken and cleared first, so each one is shown at most once.
        val activity = ActivityUtils.getTopActivity()
        val ad = interstitial
        interstitial = null
        if (activity == null || ad == null) {
            // Without a top activity or an ad, the intent is started from the application context,
            // which needs FLAG_ACTIVITY_NEW_TASK.
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        ad.setListener(object : AdStateListener {
            override fun onLoaded() {}
            // On close, the intent opens and the callback is notified; on failure, only the intent
            // opens.
            override fun onClosed() {
                activity.startActivity(intent)
                interstitialCallback?.onAdClosed()
            }
            override fun onFailed() = activity.startActivity(intent)
        })
        ad.show(activity)
    }

    companion object {
        lateinit var instance: BaseApplication
        /**
         * Delegates to the instance, so it works only after onCreate has set instance.
         */
        val exceptionHandler
            get() = instance.exceptionHandler
    }
}
