/*
 * Loads an AdMob banner, either standard or medium rectangle, through AdBannerFactory and attaches
 * it to the container held by BaseAd once it has loaded. A show call stores the container, checks
 * canShow, marks the ad as loading and creates the AdView with a listener that captures the
 * resolved unit id. On load, the listener reports success to AdManager and adds the view through
 * loadAd. On failure, it logs the code, message and unit id, reports the failure and empties the
 * view's parent. A click destroys the current view and starts a fresh load of the same kind.
 */
package ads2

import android.content.Context
import android.view.ViewGroup
import ads.AdBannerFactory
import adutil.AdLogger
import adutil.AdViewHelper
import consent.AdManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAd(
    context: Context,
    adId: String,
) : BaseAd(context, adId) {

    init {
        // The tag includes hashCode so that log lines from several instances can be told apart.
        logTag = "[" + BannerAd::class.java.simpleName + "] " + hashCode() + " -- "
    }

    private var adView: AdView? = null


    /**
     * This is resolved on every read, so a fixed test unit id replaces adId whenever AdManager is
     * in test mode at load time.
     */
    private val adUnitId: String
        get() = if (AdManager.getInstance().isTestMode()) {
            "ca-app-pub-3940256099942544/6300978111"
        } else {
            this.adId
        }

    private fun loadMediumAd() {
        this.isLoading = true
        this.isShown = false
        val adUnitId = this.adUnitId
        // The application context is passed so the AdView does not hold the given context. If
        // context is null, no view is created and isLoading stays true.
        context?.let { this.adView = AdBannerFactory.createRectangleBanner(it.applicationContext, adUnitId, MediumAdListener(adUnitId)) }
    }

    private fun loadNormalAd() {
        this.isLoading = true
        this.isShown = false
        val adUnitId = this.adUnitId
        context?.let { this.adView = AdBannerFactory.createBanner(it.applicationContext, adUnitId, NormalAdListener(adUnitId)) }
    }

    /**
     * Order matters: the old view is detached and destroyed before the new one is requested, so
     * adView never refers to two banners at once. The show method is called without a container,
     * so it passes null to setContainer.
     */
    private fun reloadAd(isNormal: Boolean) {
        cancelPending()
        releaseAd()
        if (isNormal) showNormalAd() else showMediumAd()
    }

    fun showNormalAd(container: ViewGroup? = null) {
        this.setContainer(container)
        if (!canShow()) return
        loadNormalAd()
    }

    fun showMediumAd(container: ViewGroup? = null) {
        this.setContainer(container)
        if (!canShow()) return
        loadMediumAd()
    }

    /**
     * This clears both flags and destroys the view. With no view, it only resets the flags.
     */
    override fun releaseAd() {
        this.isLoading = false
        this.isShown = false
        this.adView?.destroy()
        this.adView = null
    }

    /**
     * This removes every child of the banner's parent, not just the banner, and leaves the AdView
     * itself for releaseAd to destroy.
     */
    override fun cancelPending() {
        adView?.let {
            if (it.parent is ViewGroup) {
                (it.parent as ViewGroup).removeAllViews()
            }
        }
    }

    /**
     * This runs from onAdLoaded, after the view has content to display.
     */
    override fun loadAd() {
        AdViewHelper.addAdView(container, adView)
    }

    private fun MediumAdListener(unitId: String): AdListener =
        object : AdListener() {

            override fun onAdClicked() {
                super.onAdClicked()
                notifyShown()
                reloadAd(false)
            }

            override fun onAdFailedToLoad(codeReason: LoadAdError) {
                super.onAdFailedToLoad(codeReason)
                // An empty SDK message is dropped. For example, code 3 with no message logs only
                // ErrorCode: 3 followed by the id line.
                val errorMsg = if (codeReason.message.isNotEmpty()) "\nErrorMsg: ${codeReason.message}" else ""
                val reason = "\nErrorCode: ${codeReason.code}" +
                        "$errorMsg\nid: $unitId"
                AdLogger.error("$logTag MediumAdView $reason")
                AdManager.getInstance().onAdLoadFailed(adId)
                notifyFailed(codeReason.code)
                // The failed view is detached from its parent but not destroyed, and isLoading is
                // left as the load call set it.
                cancelPending()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                AdLogger.debug("$logTag MediumAdView loaded - mAdId: $adId")
                AdManager.getInstance().onAdLoaded(adId)
                notifyClicked()
                loadAd()
            }
        }

    /**
     * This has the same handling as MediumAdListener, apart from the log label and that a click
     * reloads a standard banner.
     */
    private fun NormalAdListener(unitId: String) = object : AdListener() {

        override fun onAdClicked() {
            super.onAdClicked()
            notifyShown()
            reloadAd(true)
        }

        override fun onAdFailedToLoad(codeReason: LoadAdError) {
            super.onAdFailedToLoad(codeReason)
            val errorMsg = if (codeReason.message.isNotEmpty()) "\nErrorMsg: ${codeReason.message}" else ""
            val reason = "\nErrorCode: ${codeReason.code}$errorMsg\nid: $unitId"
            AdLogger.error("$logTag NormalAdView $reason")
            AdManager.getInstance().onAdLoadFailed(adId)
            notifyFailed(codeReason.code)
            cancelPending()
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            AdLogger.debug("$logTag NormalAdView loaded - mAdId: $adId")
            AdManager.getInstance().onAdLoaded(adId)
            notifyClicked()
            loadAd()
        }
    }
}
