// Stand-in for the SSTP client's URI preference accessor (Open SSTP Client kittoku.osc.preference.accessor.getURIPrefValue).
package ii;

import android.content.SharedPreferences;
import android.net.Uri;

import hi.OscPrefKey;

public final class UriPrefs {
    private UriPrefs() {
    }

    /**
     * The stored URI of the key, or null when none was chosen.
     */
    public static Uri getUri(OscPrefKey key, SharedPreferences prefs) {
        String value = prefs.getString(key.name(), "");
        return value == null || value.isEmpty() ? null : Uri.parse(value);
    }
}
