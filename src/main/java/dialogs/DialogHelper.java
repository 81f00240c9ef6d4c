/*
 * showPermissionDialog builds and shows the dialog at once without checking the activity, so
 * canShowPermissionDialog guards it. The two callbacks receive the OK and cancel taps.
 */
package dialogs;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obralix.vpn.R;

/**
 * Explains the draw-over-apps permission before the guide is shown.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    // A dialog needs a live activity.
    public static boolean canShowPermissionDialog(Activity activity) {
        // Null, finishing and destroyed activities all return false; isDestroyed needs API 17.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void showPermissionDialog(Activity activity, MaterialDialog.SingleButtonCallback onPositive,
                                            MaterialDialog.SingleButtonCallback onNegative) {
        new MaterialDialog.Builder(activity)
                .title(R.string.title_permission_overlay)
                .content(R.string.msg_permission_overlay)
                .positiveText(R.string.action_ok)
                .negativeText(R.string.action_cancel)
                .onPositive(onPositive)
                .onNegative(onNegative)
                .show();
    }
}
