package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Watches the settings and tells its listener when one panel of the notification is switched on or off.
 */
public abstract class SettingMonitor implements SharedPreferences.OnSharedPreferenceChangeListener {

    private SharedPreferences appPreferences;
    private SharedPreferences defaultPreferences;
    private boolean active;

    /** Settings may live in the app's own or the default preferences, so both are watched. */
    public void register(Context context) {
        active = isEnabled();
        appPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        appPreferences.registerOnSharedPreferenceChangeListener(this);
        defaultPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    public void unregister() {
        if (appPreferences != null) {
            appPreferences.unregisterOnSharedPreferenceChangeListener(this);
            appPreferences = null;
        }
        if (defaultPreferences != null) {
            defaultPreferences.unregisterOnSharedPreferenceChangeListener(this);
            defaultPreferences = null;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        boolean enabled = isEnabled();
        if (enabled != active) {
            active = enabled;
            onToggled(enabled);
        }
    }

    protected abstract boolean isEnabled();

    protected abstract void onToggled(boolean enabled);
}
