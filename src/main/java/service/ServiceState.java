package service;

import openvpn.core.VpnStatus;

/**
 * State of the VPN service as the core reports it.
 */
public final class ServiceState {
    private ServiceState() {
    }

    // Active from the first connecting level until the tunnel is down.
    public static boolean isActive() {
        return VpnStatus.INSTANCE.isActive();
    }
}
