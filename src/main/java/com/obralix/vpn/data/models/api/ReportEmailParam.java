/*
 * Carries a report's email, device and content on top of the inherited version and package. Each
 * starts as an empty string, and toMapParams is inherited unchanged.
 */
package com.obralix.vpn.data.models.api;

public final class ReportEmailParam extends BaseParam {
    private String email = "";
    private String device = "";
    private String content = "";

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setDevice(String device) {
        this.device = device;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getDevice() {
        return this.device;
    }

    public final String getEmail() {
        return this.email;
    }
}
