package com.obralix.vpn.services

import utils.AppLogger

import kotlinx.coroutines.delay

/**
 * Coroutine để stop VPN và retry
 * Tách logic từ handleServerAfterPremiumChange
 */
class StopVpnCoroutine(
    private val service: AppService
) {
    suspend fun run() {
        AppLogger.log("", "[AppService - stopVPN] isVPNNotConnected - line 928")
        service.stopVpn(true)
        // A 500 ms pause separates the stop from the restart with false.
        delay(500L)
        service.triggerTryToStartVpn(false)
    }
}
