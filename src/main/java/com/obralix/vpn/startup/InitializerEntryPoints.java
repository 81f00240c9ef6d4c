package com.obralix.vpn.startup;

import android.content.Context;

import de.b_2;

public final class InitializerEntryPoints {
    /**
     * The lookup runs on every call; no entry point is cached in this class.
     */
    public static InitializerEntryPoint getEntryPoint(Context context) {
        return b_2.a(context, InitializerEntryPoint.class);
    }
}
