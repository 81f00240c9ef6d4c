/*
 * Holds the status names used in connection reporting as private static strings, reachable only
 * through getters on the single INSTANCE object. Each getter returns its field unchanged, and
 * nothing in this class reassigns the fields. Two getters share text with others: getFallback
 * equals getReconnecting and getSstpConnected equals getConnected, so a plain string comparison
 * cannot tell those pairs apart.
 */
package openvpn.core;

public final class VpnStates {
    /**
     * The only instance, since the constructor is private; the getters are instance methods, so
     * callers reach the static values through it.
     */
    public static final VpnStates INSTANCE = new VpnStates();

    /**
     * Getters hand out these values, not the field names, and the two can differ: connectRetry
     * yields CONNECTRETRY and generateConfig yields VPN_GENERATE_CONFIG.
     */
    private static String userVpnPasswordCancelled = "USER_VPN_PASSWORD_CANCELLED";
    private static String userVpnPassword = "USER_VPN_PASSWORD";
    private static String userVpnPermissionCancelled = "USER_VPN_PERMISSION_CANCELLED";
    private static String userVpnPermission = "USER_VPN_PERMISSION";
    private static String waitOrbot = "WAIT_ORBOT";
    private static String authFailed = "AUTH_FAILED";
    private static String connectRetry = "CONNECTRETRY";
    private static String noNetwork = "NONETWORK";
    private static String noProcess = "NOPROCESS";
    private static String connecting = "CONNECTING";
    private static String wait = "WAIT";
    private static String auth = "AUTH";
    private static String getConfig = "GET_CONFIG";
    private static String assignIp = "ASSIGN_IP";
    private static String addRoutes = "ADD_ROUTES";
    private static String connected = "CONNECTED";
    private static String disconnected = "DISCONNECTED";
    private static String reconnecting = "RECONNECTING";
    private static String exiting = "EXITING";
    private static String resolve = "RESOLVE";
    private static String tcpConnect = "TCP_CONNECT";
    private static String authPending = "AUTH_PENDING";
    private static String generateConfig = "VPN_GENERATE_CONFIG";
    /**
     * These pause strings differ from the PauseReason constant names in case and spelling:
     * PauseReason.screenOff has the name screenOff, while this field holds SCREENOFF.
     */
    private static String screenOff = "SCREENOFF";
    private static String userPause = "USERPAUSE";
    private static String systemPause = "SYSTEMPAUSE";
    private static String userInput = "USER_INPUT";
    private static String failed = "FAILED";
    private static String need = "NEED";
    private static String interrupt = "INTERRUPT";
    // the SSTP path reports its states under the core's names: a fallback reconnects, SSTP up is connected
    private static String fallback = "RECONNECTING";
    private static String sstpConnected = "CONNECTED";

    private VpnStates() {}

    public final String getUserVpnPasswordCancelled() { return userVpnPasswordCancelled; }

    public final String getUserVpnPermissionCancelled() { return userVpnPermissionCancelled; }

    public final String getGenerateConfig() { return generateConfig; }

    public final String getWait() { return wait; }

    public final String getWaitOrbot() { return waitOrbot; }

    public final String getAddRoutes() { return addRoutes; }

    public final String getAssignIp() { return assignIp; }

    public final String getAuth() { return auth; }

    public final String getAuthFailed() { return authFailed; }

    public final String getAuthPending() { return authPending; }

    public final String getConnected() { return connected; }

    public final String getConnecting() { return connecting; }

    public final String getConnectRetry() { return connectRetry; }

    public final String getDisconnected() { return disconnected; }

    public final String getExiting() { return exiting; }

    public final String getFailed() { return failed; }

    public final String getGetConfig() { return getConfig; }

    public final String getInterrupt() { return interrupt; }
    /**
     * Returns the same text as getReconnecting, so a match on RECONNECTING also matches a
     * fallback.
     */
    public final String getFallback() { return fallback; }
    /**
     * Returns the same text as getConnected, so string comparison cannot separate an SSTP
     * connection from a core one.
     */
    public final String getSstpConnected() { return sstpConnected; }

    public final String getNeed() { return need; }

    public final String getNoNetwork() { return noNetwork; }

    public final String getNoProcess() { return noProcess; }

    public final String getReconnecting() { return reconnecting; }

    public final String getResolve() { return resolve; }

    public final String getScreenOff() { return screenOff; }

    public final String getSystemPause() { return systemPause; }

    public final String getTcpConnect() { return tcpConnect; }

    public final String getUserPause() { return userPause; }

    public final String getUserInput() { return userInput; }

    public final String getUserVpnPassword() { return userVpnPassword; }

    /**
     * The cancelled counterpart, from getUserVpnPermissionCancelled, is a distinct string that
     * adds a _CANCELLED suffix.
     */
    public final String getUserVpnPermission() { return userVpnPermission; }
}
