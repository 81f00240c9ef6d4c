/*
 * Supplies the view model's fully qualified class name as a string.
 */
package com.obralix.vpn.ui.settings.app;

public final class AppViewModelClassName {
    public static String getClassName() {
        return "com.obralix.vpn.ui.settings.app.AppViewModel";
    }
}
