/*
 * Handles a selected server whose VPN config is missing by loading the VPN profile on the service
 * scope and, if loading succeeds, starting OpenVPN on the main thread.
 */
package com.obralix.vpn.services

import com.obralix.vpn.data.models.Server

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Callback để check server config và retry nếu cần
 * Tách logic từ anonymous function (server: Server) -> ...
 */
class ServerConfigCheckCallback(
    private val service: AppService
) : (Server) -> Unit {
    override fun invoke(server: Server) {
        // Null and empty configs are treated the same, and a server with a config is left alone.
        if (server.vpnConfig.isNullOrEmpty()) {
            service.serviceScope.launch {
                val loaded = service.triggerLoadVpnProfile()
                if (loaded) {
                    // Only a non-null profile is started; status is reset to 0 and connectPending
                    // is set before startOpenVpn is called.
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
    }
}
