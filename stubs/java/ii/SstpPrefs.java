// Stand-in for the SSTP client's preference reset (Open SSTP Client kittoku.osc.preference.accessor.resetReconnectionLife).
package ii;

import android.content.SharedPreferences;

import hi.OscPrefKey;

public final class SstpPrefs {
    private SstpPrefs() {
    }

    /**
     * A new connection starts with its reconnection count at zero.
     */
    public static void reset(SharedPreferences prefs) {
        prefs.edit().putInt(OscPrefKey.RECONNECTION_COUNT.name(), 0).apply();
    }
}
