package adutil

import android.view.View
import android.view.ViewGroup

/**
 * Puts a loaded ad view into its container.
 */
object AdViewHelper {

    /** Moves the view out of any old parent and makes it the container's only child. */
    fun addAdView(container: ViewGroup?, adView: View?) {
        if (container == null || adView == null) return
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.VISIBLE
    }
}
