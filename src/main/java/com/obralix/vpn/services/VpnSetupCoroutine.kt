/*
 * Calls VpnService.prepare, then starts the service's VPN profile; a null profile does nothing.
 */
package com.obralix.vpn.services

import android.net.VpnService
import openvpn.core.VpnLauncher

internal fun VpnSetupCoroutine(service: AppService) {
    val vpnProfile = service.getVpnProfile()
    if (vpnProfile != null) {
        VpnService.prepare(service.applicationContext)
        VpnLauncher.start(vpnProfile, service)
    }
}
