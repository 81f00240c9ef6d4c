/*
 * Declares one callback through which an implementation receives the OpenVpnService instance.
 */
package openvpn.core;

public interface VpnServiceListener {
    void setService(OpenVpnService service);
}
