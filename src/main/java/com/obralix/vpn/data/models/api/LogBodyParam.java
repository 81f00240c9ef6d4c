/*
 * Carries a log upload's VPN name, device and content on top of the inherited version and package.
 * Each starts as an empty string, and toMapParams is inherited unchanged.
 */
package com.obralix.vpn.data.models.api;

public final class LogBodyParam extends BaseParam {
    private String vpn_name = "";
    private String device = "";
    private String content = "";

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setDevice(String device) {
        this.device = device;
    }

    public final void setVpn_name(String vpnName) {
        this.vpn_name = vpnName;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getDevice() {
        return this.device;
    }

    public final String getVpn_name() {
        return this.vpn_name;
    }
}
