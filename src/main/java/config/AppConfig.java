package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Settings of the speed-test and Wi-Fi tools, kept in their own preferences file. Period types are
 * 7, 8 and 9 (the speed unit); each has three range codes (7: 10, 13, 14; 8: 15, 16, 17; 9: 18,
 * 19, 20), the first being its default.
 */
public class AppConfig {
    /** Debug build switches (test ads, logging); off in this build. */
    public static final boolean DEBUG = false;

    protected static final String PREFS_NAME = "app_config";
    private static final String KEY_CONFIG = "config_json";
    private static final String KEY_PERIOD_TYPE = "period_type";
    private static final String KEY_RANGE_TYPE = "range_type";
    private static final String KEY_MODE = "mode";
    private static final String KEY_SORT_OPTION = "sort_option";
    private static final String KEY_FIRST_POPUP = "first_popup_selection";
    private static final String KEY_SECOND_POPUP = "second_popup_selection";
    private static final String KEY_START_TIME = "start_time";
    private static final String KEY_END_TIME = "end_time";
    private static final String KEY_INFO_DIALOG = "info_dialog_enabled";
    private static final String KEY_SPEED_MONITOR = "speed_monitor_enabled";
    private static final String KEY_SPEED_NOTIFICATION = "speed_notification_enabled";
    private static final String KEY_SPEED = "speed_enabled";
    private static final String KEY_DATA_USED = "data_used_enabled";
    private static final String KEY_LAST_UPDATE = "last_update_time";
    private static final String KEY_SIGNAL_MAP = "signal_map";

    protected final SharedPreferences prefs;

    protected AppConfig(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The cached server config JSON, or "" when none was saved. */
    public String c() {
        return prefs.getString(KEY_CONFIG, "");
    }

    /** Saves the server config JSON for later loads. */
    public void p(String value) {
        prefs.edit().putString(KEY_CONFIG, value).apply();
    }

    public int getPeriodType() {
        return prefs.getInt(KEY_PERIOD_TYPE, 7);
    }

    public void setPeriodType(int periodType) {
        prefs.edit().putInt(KEY_PERIOD_TYPE, periodType).apply();
    }

    /** The speed unit used to convert byte counts; the same setting as the period type. */
    public int getType() {
        return getPeriodType();
    }

    public int getRangeType() {
        return prefs.getInt(KEY_RANGE_TYPE, getDefaultRangeType());
    }

    public void setRangeType(int rangeType) {
        prefs.edit().putInt(KEY_RANGE_TYPE, rangeType).apply();
    }

    /** The first range of the current period type. */
    public int getDefaultRangeType() {
        switch (getPeriodType()) {
            case 8:
                return 15;
            case 9:
                return 18;
            default:
                return 10;
        }
    }

    public int getMode() {
        return prefs.getInt(KEY_MODE, 7);
    }

    public int getSortOption() {
        return prefs.getInt(KEY_SORT_OPTION, 0);
    }

    public void setFirstPopupSelection(int selection) {
        prefs.edit().putInt(KEY_FIRST_POPUP, selection).apply();
    }

    public void setSecondPopupSelection(int selection) {
        prefs.edit().putInt(KEY_SECOND_POPUP, selection).apply();
    }

    public long getStartTime() {
        return prefs.getLong(KEY_START_TIME, 0L);
    }

    public long getEndTime() {
        return prefs.getLong(KEY_END_TIME, System.currentTimeMillis());
    }

    public boolean isInfoDialogEnabled() {
        return prefs.getBoolean(KEY_INFO_DIALOG, true);
    }

    public void setInfoDialogEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_INFO_DIALOG, enabled).apply();
    }

    public boolean isSpeedMonitorEnabled() {
        return prefs.getBoolean(KEY_SPEED_MONITOR, false);
    }

    public boolean isSpeedNotificationEnabled() {
        return prefs.getBoolean(KEY_SPEED_NOTIFICATION, false);
    }

    public boolean isSpeedEnabled() {
        return prefs.getBoolean(KEY_SPEED, true);
    }

    public boolean isDataUsedEnabled() {
        return prefs.getBoolean(KEY_DATA_USED, true);
    }

    public void saveLastUpdateTime(long time) {
        prefs.edit().putLong(KEY_LAST_UPDATE, time).apply();
    }

    /** Saves the last signal level of each network (SSID to dBm). */
    public void saveSignalMap(Map<String, Integer> map) {
        prefs.edit().putString(KEY_SIGNAL_MAP, new Gson().toJson(map)).apply();
    }

    /** Tells the listener when any of these settings changes. */
    public void addListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public void removeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
