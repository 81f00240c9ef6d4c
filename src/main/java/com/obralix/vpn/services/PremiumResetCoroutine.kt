package com.obralix.vpn.services

import app.settings.AppPrefs

/**
 * Coroutine để tắt auto select server và stop VPN
 * Tách logic từ handleServerAfterPremiumChange
 */
class PremiumResetCoroutine(
    private val service: AppService
) {
    /**
     * Auto-select is turned off before stopping. The stopVpn result is returned.
     */
    suspend fun run(): Boolean {
        AppPrefs.setServerAutoSelected(false)
        return service.stopVpn(true)
    }
}
