// Stand-in for com.google.android.gms.common.util.ProcessUtils (play-services-basement).
package com.google.android.gms.common.util;

import android.app.Application;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static String getMyProcessName() {
        // Relies on Application.getProcessName, added in API 28, so it fails on older versions,
        // where the library still finds the name.
        return Application.getProcessName();
    }
}
