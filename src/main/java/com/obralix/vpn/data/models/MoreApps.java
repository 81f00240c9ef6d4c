/*
 * Serializable holder for one string that Gson reads from and writes to the JSON key "moreapp". It
 * defaults to an empty string.
 */
package com.obralix.vpn.data.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class MoreApps implements Serializable {
    @SerializedName("moreapp")
    private String moreApps = "";

    public final void setMoreApps(String moreApps) {
        this.moreApps = moreApps;
    }

    public final String getMoreApps() {
        return this.moreApps;
    }
}
