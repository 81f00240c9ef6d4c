/*
 * Holds a single integer status read from a log-upload response. It is 0 until set.
 */
package com.obralix.vpn.data.models.api;

public final class VPNLogResponse {
    private int status;

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
