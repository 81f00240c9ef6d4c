// Stand-in for ics-openvpn's de.blinkt.openvpn.core.ConnectionStatus (connection level enum of the OpenVPN core).
package openvpn.core;

public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_VPNPAUSED,
    LEVEL_CONNECTING_SERVER_REPLIED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_NONETWORK,
    LEVEL_NOTCONNECTED,
    LEVEL_START,
    LEVEL_AUTH_FAILED,
    LEVEL_WAITING_FOR_USER_INPUT,
    LEVEL_CONNECTING_SERVER_FAIL,
    UNKNOWN_LEVEL;

    /**
     * True while the tunnel is being set up, up or paused; false once it is down or failed.
     */
    public boolean isActive() {
        return this != LEVEL_NOTCONNECTED && this != LEVEL_AUTH_FAILED
                && this != LEVEL_CONNECTING_SERVER_FAIL && this != UNKNOWN_LEVEL;
    }
}
