// Stand-in for com.google.android.gms.internal.ads.gh0 (play-services-ads-lite internal, obfuscated): a main-thread
// handler and the dp-to-pixel conversion.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

public final class gh0 {
    public static final Handler b = new Handler(Looper.getMainLooper());

    private gh0() {
    }

    public static int B(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
