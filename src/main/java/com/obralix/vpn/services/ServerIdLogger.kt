/*
 * Forwards the given server's id to ApiService.updateServerId on each invocation.
 */
package com.obralix.vpn.services

import api.ApiService
import com.obralix.vpn.data.models.Server

val ServerIdLogger: (Server) -> Unit = { ApiService.updateServerId(it.id) }
