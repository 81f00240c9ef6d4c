/*
 * Resolves InitializerEntryPoint from the application component of the given context, using Hilt's
 * EntryPointAccessors; every initializer goes through this method.
 */
package com.obralix.vpn.startup;

import android.content.Context;

import dagger.hilt.android.EntryPointAccessors;

public final class InitializerEntryPoints {
    public static InitializerEntryPoint getEntryPoint(Context context) {
        return EntryPointAccessors.fromApplication(context, InitializerEntryPoint.class);
    }
}
