/*
 * Every value lives in one private SharedPreferences file, and writes use apply, so the file is
 * written in the background while a read right after already sees the new value. Getters given a
 * null context return their default without reading.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Values set on the debug settings screen: ad switches, consent test geography (1 is EEA), the
 * interval between app-open ads and a webhook URL.
 */
public final class DebugPrefs {
    /**
     * Instance methods are reached through this shared object; prefs and getGeography are static
     * and need none.
     */
    public static final DebugPrefs instance = new DebugPrefs();

    private static final String PREFS_NAME = "debug_prefs";
    private static final String KEY_ADS_STATES = "ads_states";
    private static final String KEY_GEOGRAPHY = "geography";
    private static final String KEY_INTERVAL_MILLIS = "opa_interval_millis";
    private static final String KEY_WEBHOOK_URL = "webhook_url";

    private DebugPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns 0 both when nothing is saved and when there is no context.
     */
    public static int getGeography(Context context) {
        return context == null ? 0 : prefs(context).getInt(KEY_GEOGRAPHY, 0);
    }

    public void saveGeography(Context context, int geography) {
        prefs(context).edit().putInt(KEY_GEOGRAPHY, geography).apply();
    }

    public String getWebhookUrl(Context context) {
        return context == null ? "" : prefs(context).getString(KEY_WEBHOOK_URL, "");
    }

    public void setWebhookUrl(Context context, String url) {
        prefs(context).edit().putString(KEY_WEBHOOK_URL, url).apply();
    }

    /**
     * 0 means no interval was saved or there was no context; callers cannot tell the two apart.
     */
    public long getIntervalMillis(Context context) {
        return context == null ? 0L : prefs(context).getLong(KEY_INTERVAL_MILLIS, 0L);
    }

    public void saveIntervalMillis(Context context, long intervalMillis) {
        prefs(context).edit().putLong(KEY_INTERVAL_MILLIS, intervalMillis).apply();
    }

    // The saved ad switches as JSON, or null when none were saved.
    public String getAdsKey(Context context) {
        return prefs(context).getString(KEY_ADS_STATES, null);
    }

    /**
     * The whole map is stored as one JSON string through Gson, replacing any earlier one;
     * getAdsKey hands that string back unparsed.
     */
    public void saveAdsStates(Context context, Map states) {
        prefs(context).edit().putString(KEY_ADS_STATES, new Gson().toJson(states)).apply();
    }
}
