/*
 * Loads the VPN profile first, because setup reads it, then runs setup on the main dispatcher.
 */
package com.obralix.vpn.services

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun StartVpnCoroutine(service: AppService) {
    service.triggerLoadVpnProfile()
    withContext(Dispatchers.Main) {
        VpnSetupCoroutine(service)
    }
}
