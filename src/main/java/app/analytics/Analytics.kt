package app.analytics

import android.os.Bundle
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics events of the VPN part, sent through Firebase Analytics.
 */
object Analytics {

    /** A server that gave no config (or no answer) when its config was asked for. */
    fun logServerNotFound(serverId: Long) {
        val bundle = Bundle()
        bundle.putLong("server_id", serverId)
        FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("server_not_found", bundle)
    }
}
