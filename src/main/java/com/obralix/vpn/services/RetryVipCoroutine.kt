package com.obralix.vpn.services

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine để retry load VPN profile cho VIP
 * Tách logic từ retryIfServerVip
 */
class RetryVipCoroutine(
    private val service: AppService
) {
    suspend fun run() {
        // If loading fails or leaves no profile, no start is attempted.
        val loaded = service.triggerLoadVpnProfile()
        if (loaded) {
            // startOpenVpn is called on the main thread.
            withContext(Dispatchers.Main) {
                if (service.vpnProfile != null) {
                    service.vpnStatus = 0
                    service.connectPending = true
                    service.startOpenVpn()
                }
            }
        }
    }
}
