/*
 * Generic response envelope with an integer code, a typed data payload and a message. Before being
 * set, code is 0, data is null and message is an empty string.
 */
package com.obralix.vpn.data.models.api;

public final class VPNResponse<T> {
    private int code;
    private T data;
    private String message = "";

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

}
