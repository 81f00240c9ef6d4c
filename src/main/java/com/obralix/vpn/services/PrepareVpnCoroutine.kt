package com.obralix.vpn.services

/**
 * Coroutine để prepare VPN connection
 * Tách logic từ prepareVpn
 */
class PrepareVpnCoroutine(
    private val service: AppService
) {
    /**
     * Delegates entirely to the service's prepare-and-start step.
     */
    suspend fun run() {
        service.triggerPrepareAndStartVpn()
    }
}
