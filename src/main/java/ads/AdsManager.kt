package ads

import android.app.Application
import consent.AdManager

/**
 * The screens' handle on ads: sets the ad configuration up for the application, switches ads on or
 * off, and keeps track of the screens that show ads right now.
 */
class AdsManager private constructor() {

    private val screens = HashSet<Int>()

    /** Ad unit lists from Remote Config (comma-separated network-index entries). */
    var adsIdList: String = ""
        private set
    var customAdsIdList: String = ""
        private set

    val isAdsEnabled: Boolean
        get() = AdManager.getConfig().isAdsEnabled

    fun init(application: Application): AdsManager {
        AdManager.builder().setContext(application)
        return this
    }

    fun setAdsIdList(list: String): AdsManager {
        adsIdList = list
        return this
    }

    fun setCustomAdsIdList(list: String): AdsManager {
        customAdsIdList = list
        return this
    }

    /** Turning ads off is the premium switch of the ad configuration. */
    fun setAdsEnabled(enabled: Boolean): AdsManager {
        AdManager.getInstance().setPremium(!enabled)
        return this
    }

    fun register(screenId: Int) {
        screens.add(screenId)
    }

    fun unregister(screenId: Int) {
        screens.remove(screenId)
    }

    fun isRegistered(screenId: Int): Boolean = screens.contains(screenId)

    companion object {
        private val instance = AdsManager()

        @JvmStatic
        fun getInstance(): AdsManager = instance
    }
}
