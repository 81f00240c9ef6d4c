/*
 * VPN connect request parameters: device id, server id, order id, token and SKU id. The
 * convenience constructors route through the masked constructor, which defaults device_id to a
 * looked-up device id. toMapParams adds device_id, vpn_id and order_id to the inherited map. token
 * and sku_id are left out of it and go only through serialized fields such as the Gson-named one.
 */
package com.obralix.vpn.data.models.api;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.obralix.vpn.BaseApplication;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import util.common.DeviceUtil;

import com.google.gson.annotations.SerializedName;

public final class VPNBodyParam extends BaseParam {
    private String device_id;
    private long vpn_id;
    private String order_id;
    private String token;
    /**
     * Gson reads and writes this field under the JSON key "productId".
     */
    @SerializedName("productId")
    private String sku_id;

    public final void setDevice_id(String deviceId) {
        this.device_id = deviceId;
    }

    @Override
    public Map<String, String> toMapParams() throws UnsupportedEncodingException {
        // Starts from the inherited app_v and app_p entries, so the result holds five keys.
        Map<String, String> params = super.toMapParams();
        // device_id goes in as stored; unlike order_id, it gets no null substitution here.
        params.put("device_id", device_id);
        params.put("vpn_id", String.valueOf(vpn_id));
        String orderId = order_id;
        // A null order_id is sent as an empty string, so the map never holds a null order value. A
        // server with no purchase yields "order_id" = "".
        if (this.order_id == null) {
            orderId = "";
        }

        params.put("order_id", orderId);
        return params;
    }

    public VPNBodyParam(String device_id, long vpn_id, String order_id, String token, String sku_id) {
        super();
        this.device_id = device_id;
        this.vpn_id = vpn_id;
        this.order_id = order_id;
        this.token = token;
        this.sku_id = sku_id;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public VPNBodyParam(String deviceId, long vpnId, String orderId, String token, String skuId, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 map to deviceId, vpnId, orderId, token and skuId. A set bit 1
        // looks up the device id through BaseApplication's instance. A set bit 2 gives vpn_id 0,
        // and the other bits give null.
        this((mask & 1) != 0 ? BaseParamKt.FAKE_STRING + DeviceUtil.getDeviceId(BaseApplication.Companion.getInstance()) : deviceId, (mask & 2) != 0 ? 0L : vpnId, (mask & 4) != 0 ? null : orderId, (mask & 8) != 0 ? null : token, (mask & 0x10) != 0 ? null : skuId);
    }

    public final String getDevice_id() {
        return this.device_id;
    }

    public final String getOrder_id() {
        return this.order_id;
    }

    public final String getSku_id() {
        return this.sku_id;
    }

    public final String getToken() {
        return this.token;
    }

    public final long getVpn_id() {
        return this.vpn_id;
    }

    public final void setOrder_id(String orderId) {
        this.order_id = orderId;
    }

    public final void setSku_id(String skuId) {
        this.sku_id = skuId;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setVpn_id(long vpnId) {
        this.vpn_id = vpnId;
    }

    public VPNBodyParam() {
        // Mask 31 sets all five bits, giving the looked-up device id, vpn_id 0, and null order id,
        // token and SKU id.
        this((String) null, 0L, (String) null, (String) null, (String) null, 31, (DefaultConstructorMarker) null);
    }

    // Kotlin callers pass the server id, and for a VIP server the stored purchase; the device id takes its default.
    public VPNBodyParam(long vpn_id, String order_id, String sku_id, String token) {
        // Mask 1 defaults only the device id. The four given values pass through, but note the
        // argument order: token is passed before sku_id.
        this((String) null, vpn_id, order_id, token, sku_id, 1, (DefaultConstructorMarker) null);
    }

    public VPNBodyParam(long vpn_id) {
        // Mask 29 is 1+4+8+16. Bit 2 is clear, so vpn_id is kept, while the device id is looked up
        // and order id, token and SKU id become null.
        this((String) null, vpn_id, (String) null, (String) null, (String) null, 29, (DefaultConstructorMarker) null);
    }
}
