/*
 * Gathers the colour resource ids of the speed-test and Wi-Fi screens under short names; each is
 * an int id that must be resolved through a Context or Resources before it is a colour value.
 */
package app;

import com.obralix.vpn.R;

/**
 * Colour resource ids of the speed-test and Wi-Fi screens.
 */
public final class AppColors {
    public static final int background = R.color.misc_background;
    public static final int connectedBackground = R.color.misc_connected_background;
    public static final int fast = R.color.misc_fast;
    public static final int itemBackground = R.color.misc_item_background;
    public static final int medium = R.color.misc_medium;
    public static final int negativeColor = R.color.misc_negative_color;
    public static final int positiveColor = R.color.misc_positive_color;
    /**
     * Only three signal colours, fair, good and weak, against six signal level labels in
     * AppStrings, so some levels have no colour of their own here.
     */
    public static final int signal_fair = R.color.misc_signal_fair;
    public static final int signal_good = R.color.misc_signal_good;
    public static final int signal_weak = R.color.misc_signal_weak;
    public static final int slow = R.color.misc_slow;
    public static final int tabBackground = R.color.misc_tab_background;
    public static final int textPrimary = R.color.misc_text_primary;
    public static final int tintColor = R.color.misc_tint_color;
    public static final int titleColor = R.color.misc_title_color;

    private AppColors() {
    }
}
