/*
 * Keeps the premium state in AppPrefs and notifies registered listeners when it changes.
 * setPremiumEnabled does nothing if the stored flag already matches. On a downgrade it turns off
 * smart-app and internet-kill-on-error, and on an upgrade it calls VpnUtils.onPremiumUpgraded.
 * Listeners are then called on the main dispatcher.
 */
package app.manager

import app.settings.AppPrefs
import app.util2.VpnUtils
import com.obralix.vpn.base.IterableSnapshotList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PremiumManager {
    private val listeners = IterableSnapshotList<PremiumListener>()

    fun isPremium(): Boolean {
        return AppPrefs.instance.isPremiumPurchased
    }

    fun setPremiumEnabled(premiumEnabled: Boolean) {
        val prefs = AppPrefs.instance
        // Repeated calls with the same value neither touch prefs nor notify.
        if (prefs.isPremiumPurchased != premiumEnabled) {
            prefs.isPremiumPurchased = premiumEnabled
            if (!premiumEnabled) {
                prefs.isSmartAppEnabled = false
                prefs.setInternetKillWhenError(false)
            } else {
                VpnUtils.onPremiumUpgraded()
            }
            notifyChange()
        }
    }

    private fun notifyChange() {
        // The flag is read again from prefs when the coroutine runs, so listeners see the value
        // current at dispatch time.
        GlobalScope.launch(Dispatchers.Main) {
            for (listener in listeners) {
                listener.onPremiumChanged(AppPrefs.instance.isPremiumPurchased)
            }
        }
    }

    fun addListener(listener: PremiumListener) {
        listeners.addItem(listener)
    }

    fun removeListener(listener: PremiumListener) {
        listeners.removeItem(listener)
    }

    interface PremiumListener {
        fun onPremiumChanged(isPremium: Boolean)
    }
}
