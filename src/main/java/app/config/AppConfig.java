package app.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Speed-test settings kept in their own preferences file: holds the cached server config JSON.
 * getInstance and e return null until init has run.
 */
public class AppConfig {
    private static final String PREFS_NAME = "app_config";
    private static final String KEY_CONFIG = "config_json";

    private static AppConfig instance;

    private final SharedPreferences prefs;

    private AppConfig(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new AppConfig(context.getApplicationContext());
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public static AppConfig e() {
        return instance;
    }

    /** The cached config JSON, or "" when none was saved. */
    public String c() {
        return prefs.getString(KEY_CONFIG, "");
    }

    /** Saves the config JSON for later loads. */
    public void p(String value) {
        prefs.edit().putString(KEY_CONFIG, value).apply();
    }
}
