/*
 * Collects drawable resource ids of the speed-test and Wi-Fi screens under short names, each an
 * int id that a view or Context turns into a Drawable.
 */
package app;

import com.obralix.vpn.R;

/**
 * Drawable resource ids of the speed-test and Wi-Fi screens.
 */
public final class AppConstants {
    /**
     * Seven device icons numbered 1 to 7 as separate fields; there is no array here, so choosing
     * one by a number means mapping that number to a field in the caller.
     */
    public static final int DEVICE_ICON_1 = R.drawable.misc_device_icon_1;
    public static final int DEVICE_ICON_2 = R.drawable.misc_device_icon_2;
    public static final int DEVICE_ICON_3 = R.drawable.misc_device_icon_3;
    public static final int DEVICE_ICON_4 = R.drawable.misc_device_icon_4;
    public static final int DEVICE_ICON_5 = R.drawable.misc_device_icon_5;
    public static final int DEVICE_ICON_6 = R.drawable.misc_device_icon_6;
    public static final int DEVICE_ICON_7 = R.drawable.misc_device_icon_7;
    public static final int ICON_CONNECTED = R.drawable.misc_icon_connected;
    public static final int ICON_DANGER = R.drawable.misc_icon_danger;
    public static final int ICON_NOT_CONNECTED = R.drawable.misc_icon_not_connected;
    public static final int ICON_SAFE = R.drawable.misc_icon_safe;
    public static final int ICON_SCANNING = R.drawable.misc_icon_scanning;
    public static final int ICON_WARNING = R.drawable.misc_icon_warning;
    public static final int ITEM_BACKGROUND = R.drawable.misc_item_background;
    public static final int ITEM_BACKGROUND_HIGHLIGHT = R.drawable.misc_item_background_highlight;
    public static final int defaultAppIcon = R.drawable.misc_default_app_icon;
    public static final int ic_indicator = R.drawable.misc_ic_indicator;
    /**
     * Two signal icon sets sit side by side: ic_signal_* has five levels including none, while
     * signal* below has four and no none, so the same level may need a different field in each
     * set.
     */
    public static final int ic_signal_excellent = R.drawable.misc_ic_signal_excellent;
    public static final int ic_signal_fair = R.drawable.misc_ic_signal_fair;
    public static final int ic_signal_good = R.drawable.misc_ic_signal_good;
    public static final int ic_signal_none = R.drawable.misc_ic_signal_none;
    public static final int ic_signal_weak = R.drawable.misc_ic_signal_weak;
    public static final int locked = R.drawable.misc_locked;
    public static final int notificationIcon = R.drawable.misc_notification_icon;
    public static final int signalExcellent = R.drawable.misc_signal_excellent;
    public static final int signalFair = R.drawable.misc_signal_fair;
    public static final int signalGood = R.drawable.misc_signal_good;
    public static final int signalWeak = R.drawable.misc_signal_weak;
    public static final int tabSelectedBackground = R.drawable.misc_tab_selected_background;
    public static final int unlocked = R.drawable.misc_unlocked;

    /**
     * Holds only constants; the private constructor keeps it from being instantiated.
     */
    private AppConstants() {
    }
}
