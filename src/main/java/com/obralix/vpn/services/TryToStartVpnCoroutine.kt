/*
 * With a network, prepares the VPN only when every start condition holds. Without a network, it
 * shows the no-network toast on the main dispatcher.
 */
package com.obralix.vpn.services

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import openvpn.core.VpnStates
import openvpn.core.VpnStatus

private suspend fun TryToStartVpnCoroutine(
    service: AppService,
    hasNetwork: Boolean,
    forStart: Boolean
) {
    if (hasNetwork) {
        // When forStart is true, the last VPN state is ignored. When it is false, nothing happens
        // while the last state is connected.
        if (!service.isDisconnectedByUser() && !service.getDisconnectedByOffScreen() && service.canStartVpnOnBoot() && (VpnStatus.lastState != VpnStates.connected || forStart)) {
            service.triggerPrepareVpn()
        }
    } else {
        withContext(Dispatchers.Main) {
            NoNetworkToastCoroutine()
        }
    }
}
