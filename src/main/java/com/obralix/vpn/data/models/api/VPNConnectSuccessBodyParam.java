/*
 * Parameters reported after a successful connection: the server id and an optional order id, on
 * top of the inherited version and package. The no-argument constructor goes through the masked
 * constructor to get 0 and null.
 */
package com.obralix.vpn.data.models.api;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VPNConnectSuccessBodyParam extends BaseParam {
    private long vpn_id;
    private String order_id;

    public VPNConnectSuccessBodyParam(long vpn_id, String order_id) {
        this.vpn_id = vpn_id;
        this.order_id = order_id;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public VPNConnectSuccessBodyParam(long vpnId, String orderId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : vpnId, (mask & 2) != 0 ? null : orderId);
    }

    public final String getOrder_id() {
        return this.order_id;
    }

    public final long getVpn_id() {
        return this.vpn_id;
    }

    public final void setOrder_id(String orderId) {
        this.order_id = orderId;
    }

    public final void setVpn_id(long vpnId) {
        this.vpn_id = vpnId;
    }

    public VPNConnectSuccessBodyParam() {
        // Mask 3 sets both bits, so vpn_id becomes 0 and order_id stays null.
        this(0L, null, 3, null);
    }

}
