package com.obralix.vpn;

/**
 * Build constants of the app, as the Android build generates them.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.obralix.vpn";
    public static final String BUILD_TYPE = "release";

    private BuildConfig() {
    }
}
