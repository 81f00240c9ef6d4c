package com.obralix.vpn.ui.settings.app;

import me.b_2;

/**
 * Derived from AppViewModelClassName, so it changes whenever that name changes.
 */
public final class AppViewModelKey implements lf.a_2 {
    public static String getKey() {
        return b_2.c(AppViewModelClassName.getClassName());
    }
}
