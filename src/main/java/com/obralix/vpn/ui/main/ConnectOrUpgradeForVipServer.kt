package com.obralix.vpn.ui.main

import app.settings.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * If the selected server is VIP and premium is not purchased, show the premium dialog
 * and deselect all if the stored selected server is VIP. Else proceed to connect.
 */
suspend fun MainActivity.connectOrUpgradeForVipServer() {
    // Throws if selectedServer is null; a server must be selected first.
    if(selectedServer!!.isServerVip && !AppPreferences.isPremiumPurchased) {
        showPremiumDialog()
        // Deselect the locked VIP server.
        withContext(Dispatchers.IO) {
            // Only a stored VIP selection is cleared; non-VIP selections are kept.
            if(appDatabase.serverDao().findSelected()?.isServerVip == true) {
                appDatabase.serverDao().deselectAll()
            }
        }
    }
    else prepareConnection()
}
