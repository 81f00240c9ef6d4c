/*
 * Holds two string constants naming the "ovpn" and "sstp" connection types.
 */
package com.obralix.vpn.data.models;

public final class VPNConfig2Kt {
    public static final String TYPE_OVPN = "ovpn";
    public static final String TYPE_SSTP = "sstp";
}
