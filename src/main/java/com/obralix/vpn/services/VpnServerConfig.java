/*
 * Holds VPN server settings in static fields behind a singleton, so every caller shares the same
 * values. Host and port have no setters. Username, password, remote host and domain can be
 * replaced at runtime through their setters.
 */
package com.obralix.vpn.services;

public final class VpnServerConfig {
    public static final VpnServerConfig INSTANCE = new VpnServerConfig();
    /**
     * Host is final, while remoteHost starts with the same value but can be changed through
     * setRemoteHost.
     */
    private static final String host = "vpn.server.example";
    private static String username = "demo_user";
    private static String password = "PASSWORD_PLACEHOLDER";
    private static String remoteHost = "vpn.server.example";
    private static String port = "443";
    /**
     * Domain has no initial value, so getDomain returns null until setDomain is called.
     */
    private static String domain;

    public final String getHost() {
        return host;
    }

    public final String getUsername() {
        return username;
    }

    public final void setPassword(String password) {
        VpnServerConfig.password = password;
    }

    public final void setRemoteHost(String remoteHost) {
        VpnServerConfig.remoteHost = remoteHost;
    }

    public final void setUsername(String username) {
        VpnServerConfig.username = username;
    }

    public final String getPassword() {
        return password;
    }

    public final String getRemoteHost() {
        return remoteHost;
    }

    private VpnServerConfig() {

    }

    public final String getPort() {
        return port;
    }

    public final String getDomain() {
        return domain;
    }

    public final void setDomain(String domain) {
        VpnServerConfig.domain = domain;
    }
}
