// Stand-in for com.google.android.gms.internal.ads.mt (play-services-ads-lite internal, obfuscated): flags of the
// interstitial close button, each with the default value that the SDK uses when no server config overrides it.
package com.google.android.gms.internal.ads;

public final class mt {
    /** Close button image name ("default", "white" or "black"). */
    public static final mt a1 = new mt("default");
    /** Close button fade-in duration in ms; 0 shows it at once. */
    public static final mt b1 = new mt(0L);
    /** Whether the fade-in gets a listener. */
    public static final mt c1 = new mt(Boolean.FALSE);

    private final Object defaultValue;

    private mt(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
