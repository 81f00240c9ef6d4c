package com.obralix.vpn.services

/**
 * Coroutine để start premium connection
 * Tách logic từ handleServerAfterPremiumChange
 */
class PremiumStartCoroutine(
    private val service: AppService
) {
    suspend fun run() {
        // Passes true, the flag also used when the VPN is already active.
        service.triggerTryToStartVpn(true)
    }
}
