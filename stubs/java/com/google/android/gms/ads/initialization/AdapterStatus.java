// Stand-in for com.google.android.gms.ads.initialization.AdapterStatus (play-services-ads-lite).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    State getInitializationState();

    String getDescription();

    int getLatency();

    enum State {
        NOT_READY, READY
    }
}
