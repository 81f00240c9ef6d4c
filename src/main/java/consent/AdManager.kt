package consent

import android.content.Context
import android.os.SystemClock
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Ad configuration of the app: which placements are on (a JSON map of placement to flag, from
 * Remote Config), frequency cap, delays, test mode and the premium state that turns ads off.
 * The builder writes straight into the one manager, so no build() call is needed.
 */
class AdManager private constructor() {

    val config = AdConfig()

    var context: Context? = null
        private set

    var apiService: Any? = null
        private set

    fun isTestMode(): Boolean = config.useTestAds()

    fun onAdLoaded(adId: String) {
        config.failedAt.remove(adId)
    }

    fun onAdLoadFailed(adId: String) {
        config.failedAt[adId] = SystemClock.elapsedRealtime()
    }

    fun setPremium(premium: Boolean) {
        config.premium = premium
    }

    /** Placement flags read from a JSON object such as {"banner_bottom": true}; empty when unreadable. */
    fun getStates(json: String?): LinkedHashMap<String, Boolean> {
        if (json.isNullOrEmpty()) return LinkedHashMap()
        return try {
            Gson().fromJson<LinkedHashMap<String, Boolean>>(json, object : TypeToken<LinkedHashMap<String, Boolean>>() {}.type)
                ?: LinkedHashMap()
        } catch (e: Exception) {
            LinkedHashMap()
        }
    }

    fun saveStates(json: String) {
        config.states = getStates(json)
    }

    fun setInterval(intervalMs: Long) {
        config.freqCapInterOpaMs = intervalMs
    }

    class AdConfig {
        var debugMode = false
        var logEnabled = false
        var trackingEnabled = false
        var failedAdWaitMs = 5000L
        var interOpaProgressDelayMs = 2000L
        var freqCapInterOpaMs = 900000L
        var splashDelayMs = 3000L
        var premium = false
        var states = LinkedHashMap<String, Boolean>()
        internal val failedAt = HashMap<String, Long>()

        /** Off for premium users and when every placement is off. */
        val isAdsEnabled: Boolean
            get() = !premium && states.values.any { it }

        val isOpaEnabled: Boolean
            get() = isAdsEnabled && states["interstitial_opa"] == true

        fun isEnabled(placement: String): Boolean = isAdsEnabled && states[placement] == true

        fun canShowAd(): Boolean = isAdsEnabled

        /** A premium user: no ads at all. */
        fun isFullVersion(): Boolean = premium

        /** True while a failed load of this unit is younger than failedAdWaitMs. */
        fun isFailedToLoad(adId: String): Boolean {
            val time = failedAt[adId] ?: return false
            return SystemClock.elapsedRealtime() - time < failedAdWaitMs
        }

        fun useTestAds(): Boolean = debugMode
    }

    class Builder internal constructor(private val manager: AdManager) {
        fun setContext(context: Context): Builder = apply { manager.context = context.applicationContext }
        fun setApiService(apiService: Any?): Builder = apply { manager.apiService = apiService }
        fun setDebugMode(debug: Boolean): Builder = apply { manager.config.debugMode = debug }
        fun setLogEnabled(enabled: Boolean): Builder = apply { manager.config.logEnabled = enabled }
        fun setTrackingEnabled(enabled: Boolean): Builder = apply { manager.config.trackingEnabled = enabled }
        fun setFailedAdWaitMs(ms: Long): Builder = apply { manager.config.failedAdWaitMs = ms }
        fun setAdsEnabled(statesJson: String): Builder = apply { manager.saveStates(statesJson) }
        fun setInterOpaProgressDelayMs(ms: Long): Builder = apply { manager.config.interOpaProgressDelayMs = ms }
        fun setFreqCapInterOpaMs(ms: Long): Builder = apply { manager.config.freqCapInterOpaMs = ms }
        fun setSplashDelayMs(ms: Long): Builder = apply { manager.config.splashDelayMs = ms }
    }

    companion object {
        @JvmField
        val manager = AdManager()

        @JvmField
        val instance = manager

        fun getInstance(): AdManager = manager

        fun getConfig(): AdConfig = manager.config

        fun builder(): Builder = Builder(manager)
    }
}
