package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.init.AppManager;

/**
 * Watches the settings and tells the listener when the speed panel of the notification is switched
 * on or off.
 */
public final class SpeedMonitor implements SharedPreferences.OnSharedPreferenceChangeListener {

    public interface SpeedListener {
        void onSpeedToggled(boolean active);
    }

    private final SpeedListener listener;
    private SharedPreferences appPreferences;
    private SharedPreferences defaultPreferences;
    private boolean active;

    public SpeedMonitor(SpeedListener listener) {
        this.listener = listener;
    }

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
            listener.onSpeedToggled(enabled);
        }
    }

    private boolean isEnabled() {
        return AppManager.getInstance().getSettings().isSpeedEnabled();
    }
}
