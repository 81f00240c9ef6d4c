package com.obralix.vpn.services

/**
 * Coroutine để handle network available callback
 * Tách logic từ runIfNetworkAvailable
 */
class NetworkAvailableCoroutine(
    private val block: suspend () -> Unit
) {
    /**
     * When the network is unavailable, this call does nothing and queues nothing.
     */
    suspend fun onNetworkAvailable(isAvailable: Boolean) {
        if (isAvailable) {
            block()
        }
    }
}
