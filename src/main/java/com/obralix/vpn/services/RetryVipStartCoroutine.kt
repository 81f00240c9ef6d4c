package com.obralix.vpn.services

/**
 * Coroutine để retry start VIP
 * Tách logic từ retryIfServerVip
 */
class RetryVipStartCoroutine(
    private val service: AppService
) {
    suspend fun run() {
        // Without a profile nothing changes. Status resets to 0 only when a start follows.
        if (service.vpnProfile != null) {
            service.vpnStatus = 0
            service.connectPending = true
            service.startOpenVpn()
        }
    }
}
