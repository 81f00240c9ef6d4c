package com.obralix.vpn.services

import com.obralix.vpn.data.models.Server

/**
 * Callback để handle server khi select
 * Tách logic từ anonymous function (server: Server) -> ...
 */
class ServerSelectCallback(
    private val service: AppService,
    private val callback: (Server) -> Unit
) : (Server) -> Unit {
    override fun invoke(server: Server) {
        // The server is stored on the service first, and the callback then receives that stored
        // value.
        service.selectedServer = server
        callback(service.selectedServer!!)
    }
}
