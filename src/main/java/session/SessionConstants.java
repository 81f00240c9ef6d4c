/*
 * Derives, once per process at class initialization, the names of two preference files from the
 * Base64-encoded current process name, so each process gets its own data and settings files.
 */
package session;

import android.util.Base64;

import kotlin.text.StringsKt;

public final class SessionConstants {

    public static final SessionConstants INSTANCE = new SessionConstants();

    private static final String encodedProcessName;
    private static final String dataPrefsName;
    private static final String settingsPrefsName;

    static {
        // URL-safe, unwrapped Base64 of the current process name
        String encoded = Base64.encodeToString(StringsKt.encodeToByteArray(ProcessInfoProvider.INSTANCE.getCurrentProcessName()), 10);
        encodedProcessName = encoded;
        // With encoded text E, the names are firebase_session_E_data and
        // firebase_session_E_settings.
        dataPrefsName = "firebase_session_" + encoded + "_data";
        settingsPrefsName = "firebase_session_" + encoded + "_settings";
    }

    public final String getDataPrefsName() {
        return dataPrefsName;
    }

    public final String getSettingsPrefsName() {
        return settingsPrefsName;
    }

    private SessionConstants() {
    }
}
