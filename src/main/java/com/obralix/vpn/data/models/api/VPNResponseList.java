/*
 * Response envelope whose payload is a list. The constructor sets message to an empty string,
 * while code stays 0 and data stays null until set.
 */
package com.obralix.vpn.data.models.api;

import java.util.List;

public final class VPNResponseList<T> {
    private int code;
    private List<? extends T> data;
    private String message;

    public final void setMessage(String message) {
        this.message = message;
    }

    public final int getCode() {
        return this.code;
    }

    public final List<T> getData() {
        // The raw cast returns the stored list itself, viewed as List<T>, so getData returns null
        // until setData is called.
        return (List) this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(List<? extends T> data) {
        this.data = data;
    }

    public VPNResponseList() {
        this.message = "";
    }

}
