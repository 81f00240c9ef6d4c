/*
 * Keeps the debug ad overrides in their own private preferences file, read and written through the
 * shared instance with a Context passed on each call. The getters fall back to built-in defaults
 * when nothing has been saved, so nothing has to be written before the first read.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad settings set by hand on debug builds; RemoteConfig reads them instead of the remote values
 * when FeatureFlags.DISABLED. The defaults are the same as RemoteConfig's own.
 */
public final class DebugAdsSettings {
    public static final DebugAdsSettings instance = new DebugAdsSettings();

    private static final String PREFS_NAME = "debug_ads_settings";
    private static final String KEY_ADS_ENABLE_STATE = "ads_enable_state";
    private static final String KEY_FREQ_CAP_INTER_OPA_MS = "freq_cap_inter_opa_ms";

    private DebugAdsSettings() {
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stored as one JSON text; the default turns on all four ad slots listed in it.
     */
    public final String getAdsEnableState(Context context) {
        return prefs(context).getString(KEY_ADS_ENABLE_STATE,
                "{\n\"banner_bottom\" : true,\n\"native_exit_dialog\" : true,\n\"rewarded_ad\" : true,\n\"interstitial_opa\" : true\n}");
    }

    public final void setAdsEnableState(Context context, String state) {
        prefs(context).edit().putString(KEY_ADS_ENABLE_STATE, state).apply();
    }

    /**
     * The default is 900000 ms, that is 15 minutes.
     */
    public final long getFreqCapInterOpaMs(Context context) {
        return prefs(context).getLong(KEY_FREQ_CAP_INTER_OPA_MS, 900000L);
    }

    public final void setFreqCapInterOpaMs(Context context, long ms) {
        prefs(context).edit().putLong(KEY_FREQ_CAP_INTER_OPA_MS, ms).apply();
    }
}
