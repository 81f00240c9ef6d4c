package consent

import ads.AdsManager

/**
 * Entry point to the ads module for services, which hold no screen.
 */
object AdsModule {

    @JvmStatic
    fun getInstance(): AdsManager = AdsManager.getInstance()
}
