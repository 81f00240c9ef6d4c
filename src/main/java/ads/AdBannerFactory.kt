/*
 * Builds Google Mobile Ads banner views and starts loading them at once. The plain banner takes an
 * anchored adaptive size computed from the current screen width in dp. The rectangle variant uses
 * the fixed medium-rectangle size. Both return null for a null context and load one empty ad
 * request.
 */
package ads

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/** Створення [AdView] з адаптивним розміром під ширину екрану. */
object AdBannerFactory {

    private fun buildRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * A null context, a missing display or any exception falls back to the standard banner size
     * instead of failing.
     */
    private fun adaptiveBannerSize(context: Context?): AdSize {
        if (context == null) return AdSize.BANNER
        return try {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay ?: return AdSize.BANNER
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            display.getMetrics(metrics)
            // Pixels are turned into dp and truncated: 1080 px at density 2.625 gives 411.43, so
            // 411 dp.
            val widthDp = (metrics.widthPixels / metrics.density).toInt()
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp)
        } catch (e: Exception) {
            AdSize.BANNER
        }
    }

    fun createBanner(context: Context?, adUnitId: String?, listener: AdListener?): AdView? {
        if (context == null) return null
        val adView = AdView(context.applicationContext)
        adView.setAdSize(adaptiveBannerSize(context))
        // A null ad unit id throws here, before any load starts.
        adView.setAdUnitId(adUnitId!!)
        listener?.let { adView.setAdListener(it) }
        adView.loadAd(buildRequest())
        return adView
    }

    fun createRectangleBanner(context: Context?, adUnitId: String?, listener: AdListener?): AdView? {
        if (context == null) return null
        val adView = AdView(context)
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
        adView.setAdUnitId(adUnitId!!)
        listener?.let { adView.setAdListener(it) }
        adView.loadAd(buildRequest())
        return adView
    }
}
