package openvpn.core;

import tunnel.VpnManager;

/**
 * Entry point of the screens to the running tunnel: the event hub they listen on and the state
 * they read.
 */
public final class VpnController {
    private static final VpnManager manager = new VpnManager();
    private static boolean autoOpen;

    private VpnController() {
    }

    public static VpnManager getManager() {
        return manager;
    }

    // Traffic is counted only while the tunnel is up.
    public static boolean isTrafficStatsEnabled() {
        return VpnStatus.INSTANCE.isConnected();
    }

    // Whether the result screen was opened by the service on its own rather than by the user.
    public static boolean isAutoOpen() {
        return autoOpen;
    }

    public static void setAutoOpen(boolean open) {
        autoOpen = open;
    }
}
