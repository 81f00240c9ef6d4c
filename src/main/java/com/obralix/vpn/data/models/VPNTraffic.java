/*
 * Records upload and download byte counts together with an id, a free-data allowance and a
 * timestamp. The constructor takes only the two counts and fills in the other three itself. Every
 * field has a public getter and setter.
 */
package com.obralix.vpn.data.models;

import app.settings.RemoteConfig;

public final class VPNTraffic {
    private long byte_upload;
    private long byte_download;
    private int id;
    private long total_free_bytes;
    private long last_time;

    public VPNTraffic(long up, long down) {
        this.byte_upload = up;
        this.byte_download = down;
        // id always starts at 1, whatever counts are passed in.
        this.id = 1;
        // The allowance is read from the RemoteConfig instance once, at construction. A later
        // remote change reaches this object only through setTotal_free_bytes.
        this.total_free_bytes = RemoteConfig.companion.getInstance().getFreeDataBytes();
        // Wall-clock epoch milliseconds at construction time.
        this.last_time = System.currentTimeMillis();
    }

    public final long getByte_download() {
        return this.byte_download;
    }

    public final void setByte_download(long byteDownload) {
        this.byte_download = byteDownload;
    }

    public final long getByte_upload() {
        return this.byte_upload;
    }

    public final void setByte_upload(long byteUpload) {
        this.byte_upload = byteUpload;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final long getLast_time() {
        return this.last_time;
    }

    public final void setLast_time(long lastTime) {
        this.last_time = lastTime;
    }

    public final long getTotal_free_bytes() {
        return this.total_free_bytes;
    }

    public final void setTotal_free_bytes(long totalFreeBytes) {
        this.total_free_bytes = totalFreeBytes;
    }
}
