package permission;

import android.content.Context;
import android.provider.Settings;

import com.blankj.utilcode.util.SPUtils;

/**
 * State of the draw-over-apps permission prompt: whether the permission is granted and whether
 * the prompt was already shown.
 */
public final class PermissionPrefs {
    private static final String PREF_PERMISSION_DIALOG_SHOWN = "PREF_PERMISSION_DIALOG_SHOWN";

    private PermissionPrefs() {
    }

    public static boolean isPermissionGranted(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean isPermissionDialogShown(Context context) {
        return SPUtils.getInstance().getBoolean(PREF_PERMISSION_DIALOG_SHOWN, false);
    }

    public static void setPermissionDialogShown(Context context, boolean shown) {
        SPUtils.getInstance().put(PREF_PERMISSION_DIALOG_SHOWN, shown);
    }
}
