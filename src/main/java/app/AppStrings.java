/*
 * Collects string resource ids of the speed-test and Wi-Fi screens under short names, so those
 * screens need not reach into R themselves. Each field is an int id, not text; the wording comes
 * from getString on a Context and follows the device locale. Names mix upper snake case and camel
 * case and are used as they stand.
 */
package app;

import com.obralix.vpn.R;

/**
 * String resource ids of the speed-test and Wi-Fi screens.
 */
public final class AppStrings {
    public static final int ACTIVITY_TITLE = R.string.misc_activity_title;
    public static final int DEVICES = R.string.misc_devices;
    public static final int DEVICE_MODEL = R.string.misc_device_model;
    public static final int LOCATION_PERMISSION_MESSAGE = R.string.misc_location_permission_message;
    public static final int PLACEHOLDER = R.string.misc_placeholder;
    /**
     * Five safety-status entries; their suffix numbers come from the resource names, and nothing
     * in this class maps a value to one of them.
     */
    public static final int SAFETY_STATUS_29 = R.string.misc_safety_status_29;
    public static final int SAFETY_STATUS_67 = R.string.misc_safety_status_67;
    public static final int SAFETY_STATUS_70 = R.string.misc_safety_status_70;
    public static final int SAFETY_STATUS_90 = R.string.misc_safety_status_90;
    public static final int SAFETY_STATUS_91 = R.string.misc_safety_status_91;
    public static final int cancel = R.string.misc_cancel;
    public static final int dialogTitle = R.string.misc_dialog_title;
    public static final int errorSignal = R.string.misc_error_signal;
    public static final int exitMessage = R.string.misc_exit_message;
    public static final int firstFixedTitle = R.string.misc_first_fixed_title;
    /**
     * Period labels come in three groups: the first and third periods each have three range
     * labels, the second only two, so code walking the ranges must not assume the same count per
     * period.
     */
    public static final int firstPeriodFirstRangeLabel = R.string.misc_first_period_first_range_label;
    public static final int firstPeriodLabel = R.string.misc_first_period_label;
    public static final int firstPeriodSecondRangeLabel = R.string.misc_first_period_second_range_label;
    public static final int firstPeriodThirdRangeLabel = R.string.misc_first_period_third_range_label;
    public static final int gotIt = R.string.misc_got_it;
    public static final int infoMessage = R.string.misc_info_message;
    public static final int item_label = R.string.misc_item_label;
    public static final int lblErrorData = R.string.misc_lbl_error_data;
    public static final int loading = R.string.misc_loading;
    public static final int location_required = R.string.misc_location_required;
    /**
     * Eight mode labels, mode1 to mode8, as separate fields with no array or index lookup here; a
     * caller picking one by number has to map it to the field itself.
     */
    public static final int mode1 = R.string.misc_mode1;
    public static final int mode2 = R.string.misc_mode2;
    public static final int mode3 = R.string.misc_mode3;
    public static final int mode4 = R.string.misc_mode4;
    public static final int mode5 = R.string.misc_mode5;
    public static final int mode6 = R.string.misc_mode6;
    public static final int mode7 = R.string.misc_mode7;
    public static final int mode8 = R.string.misc_mode8;
    public static final int modeTitle = R.string.misc_mode_title;
    public static final int noConnection = R.string.misc_no_connection;
    public static final int noDataMessage = R.string.misc_no_data_message;
    public static final int no_wifi_connected = R.string.misc_no_wifi_connected;
    public static final int notificationChannelName = R.string.misc_notification_channel_name;
    public static final int ok = R.string.misc_ok;
    public static final int permissionDenied = R.string.misc_permission_denied;
    public static final int permissionMessage = R.string.misc_permission_message;
    public static final int radioTitle = R.string.misc_radio_title;
    public static final int scanningMessage = R.string.misc_scanning_message;
    public static final int screenTitle = R.string.misc_screen_title;
    public static final int secondFixedTitle = R.string.misc_second_fixed_title;
    public static final int secondPeriodFirstRangeLabel = R.string.misc_second_period_first_range_label;
    public static final int secondPeriodLabel = R.string.misc_second_period_label;
    public static final int secondPeriodSecondRangeLabel = R.string.misc_second_period_second_range_label;
    /**
     * signalDbm is its own entry beside the six level labels that follow: excellent, fair, good,
     * idle, none and weak, one more than the ic_signal_* drawables, which have no idle.
     */
    public static final int signalDbm = R.string.misc_signal_dbm;
    public static final int signal_excellent = R.string.misc_signal_excellent;
    public static final int signal_fair = R.string.misc_signal_fair;
    public static final int signal_good = R.string.misc_signal_good;
    public static final int signal_idle = R.string.misc_signal_idle;
    public static final int signal_none = R.string.misc_signal_none;
    public static final int signal_weak = R.string.misc_signal_weak;
    /**
     * Three sort options, again as separate ids with no lookup by index.
     */
    public static final int sortOption1 = R.string.misc_sort_option1;
    public static final int sortOption2 = R.string.misc_sort_option2;
    public static final int sortOption3 = R.string.misc_sort_option3;
    public static final int thirdPeriodFirstRangeLabel = R.string.misc_third_period_first_range_label;
    public static final int thirdPeriodLabel = R.string.misc_third_period_label;
    public static final int thirdPeriodSecondRangeLabel = R.string.misc_third_period_second_range_label;
    public static final int thirdPeriodThirdRangeLabel = R.string.misc_third_period_third_range_label;
    public static final int today = R.string.misc_today;
    public static final int usageAccessMessage = R.string.misc_usage_access_message;
    public static final int usageAccessTitle = R.string.misc_usage_access_title;
    public static final int wifiListEmpty = R.string.misc_wifi_list_empty;
    public static final int wifiScanning = R.string.misc_wifi_scanning;

    /**
     * Holds only constants; the private constructor keeps it from being instantiated.
     */
    private AppStrings() {
    }
}
