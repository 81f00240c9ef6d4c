/*
 * Subscription request parameters: device id, order id, payment token, a JSON data object, a token
 * and a SKU id, on top of the inherited version and package. The full constructor stores its six
 * arguments exactly as given. The masked constructor swaps selected arguments for defaults, and
 * the no-argument constructor reaches it with every bit set. toMapParams is inherited unchanged,
 * so none of these six fields reach that map.
 */
package com.obralix.vpn.data.models.api;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.obralix.vpn.BaseApplication;

import org.json.JSONObject;

import util.common.DeviceUtil;

import com.google.gson.annotations.SerializedName;

public final class SubBodyParam extends BaseParam {
    private String device_id;
    private String order_id;
    private String token_pay;

    public final void setData(JSONObject data) {
        this.data = data;
    }

    public final void setDevice_id(String deviceId) {
        this.device_id = deviceId;
    }

    public final void setOrder_id(String orderId) {
        this.order_id = orderId;
    }

    public final void setToken_pay(String tokenPay) {
        this.token_pay = tokenPay;
    }

    private JSONObject data;
    private String token;
    /**
     * Gson reads and writes this field under the JSON key "productId" rather than its own name.
     */
    @SerializedName("productId")
    private String sku_id;

    public SubBodyParam(String device_id, String order_id, String token_pay,
                        JSONObject data, String token, String sku_id) {
        super();
        this.device_id = device_id;
        this.order_id = order_id;
        this.token_pay = token_pay;
        this.data = data;
        this.token = token;
        this.sku_id = sku_id;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public SubBodyParam(String deviceId, String orderId, String tokenPay,
                        JSONObject data, String token, String skuId,
                        int mask, DefaultConstructorMarker marker) {

        // Bits 1, 2, 4, 8, 16 and 32 map to the six arguments in order. Mask 5 (1+4), for example,
        // replaces deviceId with FAKE_STRING plus DeviceUtil's id for the application instance,
        // and tokenPay with FAKE_STRING. It keeps the other four arguments. The device id is read
        // only when bit 1 is set, so BaseApplication's instance must exist by then.
        this(((mask & 1) != 0) ? BaseParamKt.FAKE_STRING + DeviceUtil.getDeviceId(BaseApplication.Companion.getInstance()) : deviceId, ((mask & 2) != 0) ? BaseParamKt.FAKE_STRING : orderId, ((mask & 4) != 0) ? BaseParamKt.FAKE_STRING : tokenPay, ((mask & 8) != 0) ? new JSONObject() : data, ((mask & 16) != 0) ? null : token, ((mask & 32) != 0) ? null : skuId);
    }

    public final JSONObject getData() {
        return this.data;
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

    public final String getToken_pay() {
        return this.token_pay;
    }

    public final void setSku_id(String skuId) {
        this.sku_id = skuId;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public SubBodyParam() {
        // Mask 63 sets all six bits. order_id and token_pay become FAKE_STRING, data becomes a new
        // empty JSONObject, token and sku_id become null, and device_id is looked up.
        this(null, null, null, null, null, null, 63, (DefaultConstructorMarker) null);
    }
}
