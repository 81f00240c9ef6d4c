// Stand-in for com.google.android.gms.internal.ads.nh0 (play-services-ads-lite internal, obfuscated): the SDK log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class nh0 {
    private static final String TAG = "Ads";

    private nh0() {
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void d(String message) {
        Log.w(TAG, message);
    }
}
