package consent

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.ViewGroup
import ads2.RewardedAdLoader
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.obralix.ads.models.AdsId
import com.obralix.ads.wrapper.InterstitialOPA

/**
 * Gathers the user's ad consent (UMP) on the first screen that attaches its root view, starts the
 * ads SDK once ads may be requested, and hands out the app's ad objects.
 */
class ViewEffects private constructor() {

    /** Told the outcome of a consent request: whether ads may be requested now. */
    interface ConsentCallback {
        fun onConsentResult(canRequestAds: Boolean)
    }

    /** Hooks a screen's root view into the consent flow. */
    inner class Controller {
        fun setupEffects(rootView: ViewGroup?) = attach(rootView)
    }

    val controller = Controller()

    @Volatile
    var status = ConsentStatus.NONE
        private set

    private var appContext: Context? = null
    private var enabled = true
    private var running = false
    private var adsInitialized = false

    fun init(application: Application) = initialize(application)

    /** Keeps the application and starts the ads SDK when consent already allows it. */
    fun initialize(application: Application) {
        appContext = application.applicationContext
        if (GoogleConsentManager.getInstance(application).canRequestAds()) startAds()
    }

    /** Starts a consent request from the activity that owns the view, once per process. */
    fun attach(view: ViewGroup?) {
        val activity = view?.context?.let { findActivity(it) } ?: return
        requestConsent(activity, null)
    }

    fun requestConsent(activity: Activity, callback: ConsentCallback?) {
        if (!enabled || running || status != ConsentStatus.NONE) return
        if (appContext == null) appContext = activity.applicationContext
        running = true
        status = ConsentStatus.REQUESTING
        val requestTime = SystemClock.elapsedRealtime()
        val info = UserMessagingPlatform.getConsentInformation(activity)
        info.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), {
            status = ConsentStatus.SHOWING
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentUpdateListener(this, requestTime, callback))
        }, { error -> handleUpdateResult(this, requestTime, callback, error) })
    }

    /** Premium or consent changed: ads start if they may be requested now. */
    fun refresh() {
        val context = appContext ?: return
        if (GoogleConsentManager.getInstance(context).canRequestAds()) startAds()
    }

    fun setRunning(running: Boolean) {
        this.running = running
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /** Forgets the gathered consent so the next screen asks again. */
    fun clear() {
        status = ConsentStatus.NONE
        running = false
    }

    fun reset() {
        clear()
        adsInitialized = false
    }

    fun loadInterstitial(context: Context): InterstitialOPA? {
        if (!canRequestAds(context)) return null
        return InterstitialOPA(context, AdsId.interstitial_opa)
    }

    fun createRewardedAd(activity: Activity): RewardedAdLoader? {
        if (!canRequestAds(activity)) return null
        return RewardedAdLoader(activity, AdsId.rewarded_ad)
    }

    fun getRewardedAd(activity: Activity, callback: RewardedAdLoader.RewardListener?): RewardedAdLoader? {
        val ad = createRewardedAd(activity) ?: return null
        ad.setListener(callback)
        return ad
    }

    private fun canRequestAds(context: Context): Boolean =
        AdManager.getConfig().isAdsEnabled && GoogleConsentManager.getInstance(context).canRequestAds()

    private fun startAds() {
        val context = appContext ?: return
        if (adsInitialized) return
        adsInitialized = true
        MobileAds.initialize(context)
    }

    private fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    companion object {
        @JvmField
        val instance = ViewEffects()

        fun getInstance(): ViewEffects = instance

        /** Ends a consent request: records the outcome and starts ads when they are allowed. */
        @JvmStatic
        fun handleUpdateResult(owner: ViewEffects, requestTime: Long, callback: ConsentCallback?, error: FormError?) {
            owner.running = false
            owner.status = if (error == null) ConsentStatus.GATHERED else ConsentStatus.UPDATED
            val context = owner.appContext
            val canRequest = context != null && GoogleConsentManager.getInstance(context).canRequestAds()
            if (canRequest) owner.startAds()
            callback?.onConsentResult(canRequest)
        }
    }
}
