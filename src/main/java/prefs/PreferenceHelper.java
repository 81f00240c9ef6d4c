package prefs;

import com.blankj.utilcode.util.SPUtils;

import app.settings.AppPrefs;

/**
 * Main-screen preferences; the values shared with AppPrefs are read and written through it.
 */
public final class PreferenceHelper {
    private static final String PREF_SHOW_PERMISSION_GUIDE = "PREF_SHOW_PERMISSION_GUIDE";

    private PreferenceHelper() {
    }

    public static boolean isPremium() {
        return AppPrefs.instance.isPremiumPurchased();
    }

    public static boolean isAutoConnect() {
        return AppPrefs.instance.isConnectOnAppLaunch();
    }

    public static boolean isFastestServerSelected() {
        return AppPrefs.instance.isServerAutoSelected();
    }

    public static long getConnectedTime() {
        return AppPrefs.instance.getVpnConnectedTime();
    }

    public static void setConnectedTime(long time) {
        AppPrefs.instance.setVpnConnectedTime(time);
    }

    // The permission guide is offered until it has been shown once.
    public static boolean shouldShowPermissionGuide() {
        return SPUtils.getInstance().getBoolean(PREF_SHOW_PERMISSION_GUIDE, true);
    }

    public static void setShouldShowPermissionGuide(boolean show) {
        SPUtils.getInstance().put(PREF_SHOW_PERMISSION_GUIDE, show);
    }
}
