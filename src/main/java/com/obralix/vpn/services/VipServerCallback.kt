package com.obralix.vpn.services

import com.obralix.vpn.data.models.Server

/**
 * Callback để track non-VIP server usage
 * Tách logic từ anonymous function (server: Server) -> ...
 */
class VipServerCallback(
    private val service: AppService
) : (Server) -> Unit {
    override fun invoke(server: Server) {
        if (!server.isServerVip) {
            // Save stats của tất cả các server không phải VIP
            val manager = service.dataRemainingManager
            // Both free byte values are read from the shared manager at call time and saved
            // together.
            service.dataManager.usageStore().saveUsage(manager.freeBytesA, manager.freeBytesB)
        }
    }
}
