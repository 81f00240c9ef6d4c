package ads2

import android.content.Context
import android.view.ViewGroup
import ads.AdBannerFactory
import adutil.AdLogger
import adutil.AdViewHelper
import consent.AdManager
import x5.c_2
import x5.h_2
import x5.l_2

/**
 * Each show call builds a new banner. Only reloadAd detaches and releases the previous one first.
 */
class BannerAd(
    context: Context,
    adId: String,
) : BaseAd(context, adId) {

    init {
        // The hash code tells log lines from separate instances apart.
        logTag = "[" + BannerAd::class.java.simpleName + "] " + hashCode() + " -- "
    }

    private var adView: h_2? = null


    private val adUnitId: String
        get() = if (AdManager.getInstance().isTestMode()) {
            "ca-app-pub-3940256099942544/6300978111"
        } else {
            this.adId
        }

    private fun loadMediumAd() {
        this.loading = true
        this.shown = false
        val adUnitId = this.adUnitId
        context?.let { this.adView = AdBannerFactory.createRectangleBanner(it.applicationContext, adUnitId, MediumAdListener(adUnitId)) }
    }

    private fun loadNormalAd() {
        this.loading = true
        this.shown = false
        val adUnitId = this.adUnitId
        context?.let { this.adView = AdBannerFactory.createBanner(it.applicationContext, adUnitId, NormalAdListener(adUnitId)) }
    }

    private fun reloadAd(isNormal: Boolean) {
        // The old view is detached before it is released. The next show call passes no container
        // argument.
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

    override fun releaseAd() {
        this.loading = false
        this.shown = false
        this.adView?.a()
        this.adView = null
    }

    override fun cancelPending() {
        // This clears every child of the banner's parent, not only the banner.
        adView?.let {
            if (it.parent is ViewGroup) {
                (it.parent as ViewGroup).removeAllViews()
            }
        }
    }

    override fun loadAd() {
        AdViewHelper.addAdView(container, adView)
    }

    private fun MediumAdListener(unitId: String): c_2 =
        object : c_2() {

            override fun W() {
                // After reporting shown, this callback replaces the banner with a new medium
                // request.
                super.W()
                notifyShown()
                reloadAd(false)
            }

            override fun e(codeReason: l_2) {
                super.e(codeReason)
                // The message part is left out when it is empty, giving just "\nErrorCode: 3\nid:
                // <unit>".
                val errorMsg = if (codeReason.c().isNotEmpty()) "\nErrorMsg: ${codeReason.c()}" else ""
                val reason = "\nErrorCode: ${codeReason.a()}" +
                        "$errorMsg\nid: $unitId"
                AdLogger.error("$logTag MediumAdView $reason")
                AdManager.getInstance().onAdLoadFailed(adId)
                notifyFailed(codeReason.a())
                // On failure the view is only detached. adView keeps it until releaseAd.
                cancelPending()
            }

            override fun i() {
                super.i()
                AdLogger.debug("$logTag MediumAdView loaded - mAdId: $adId")
                AdManager.getInstance().onAdLoaded(adId)
                notifyClicked()
                // The view is added to the container only once this callback fires.
                loadAd()
            }
        }

    private fun NormalAdListener(unitId: String) = object : c_2() {

        override fun W() {
            super.W()
            notifyShown()
            // This follows the medium listener but reloads a normal banner.
            reloadAd(true)
        }

        override fun e(codeReason: l_2) {
            super.e(codeReason)
            val errorMsg = if (codeReason.c().isNotEmpty()) "\nErrorMsg: ${codeReason.c()}" else ""
            val reason = "\nErrorCode: ${codeReason.a()}$errorMsg\nid: $unitId"
            AdLogger.error("$logTag NormalAdView $reason")
            AdManager.getInstance().onAdLoadFailed(adId)
            notifyFailed(codeReason.a())
            cancelPending()
        }

        override fun i() {
            super.i()
            AdLogger.debug("$logTag NormalAdView loaded - mAdId: $adId")
            AdManager.getInstance().onAdLoaded(adId)
            notifyClicked()
            loadAd()
        }
    }
}
