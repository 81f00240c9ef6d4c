/*
 * The show count and the rated flag persist in SPUtils; the three static flags below are reset
 * each time the prompt opens. After dismissal, exitRequested true with canShowExitDialog true
 * means the user left without choosing, for example by back or an outside tap, so the caller may
 * still confirm; exitRequested true with canShowExitDialog false means exit was picked in the
 * prompt. Rate and feedback clear exitRequested.
 */
package rate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;
import com.obralix.vpn.R;

/**
 * Rate prompt shown on exit. The main screen polls isDialogClosed and then reads isExitRequested
 * and canShowExitDialog to decide how to leave.
 */
public final class RateHelper {
    private static final String PREF_RATE_SHOWN_COUNT = "PREF_RATE_SHOWN_COUNT";
    private static final String PREF_RATED = "PREF_RATED";

    /**
     * Starts true so polling before any prompt finds nothing pending.
     */
    private static boolean dialogClosed = true;
    private static boolean exitRequested = false;
    private static boolean exitConfirmed = false;

    private RateHelper() {
    }

    /**
     * Shows the prompt unless the app was rated or it was shown maxShows times already. Returns
     * whether it is showing.
     */
    public static boolean showRateDialog(Activity activity, int maxShows, String feedbackEmail, String appName) {
        SPUtils prefs = SPUtils.getInstance();
        int shown = prefs.getInt(PREF_RATE_SHOWN_COUNT, 0);
        // Example: maxShows 3 and a stored count of 3 returns false without showing anything; a
        // rated app or a finishing activity also blocks it.
        if (prefs.getBoolean(PREF_RATED, false) || shown >= maxShows || activity.isFinishing()) {
            return false;
        }
        // The count rises before the dialog appears, so a prompt the user ignores still uses up a
        // show.
        prefs.put(PREF_RATE_SHOWN_COUNT, shown + 1);
        dialogClosed = false;
        // The user is taken to be leaving until the rate or feedback button says otherwise.
        exitRequested = true;
        exitConfirmed = false;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(appName)
                .setMessage(R.string.msg_rate_app)
                .setPositiveButton(R.string.action_rate, (d, which) -> {
                    // Rating keeps the user in the app.
                    exitRequested = false;
                    // Once set, the check above stops the prompt for good.
                    SPUtils.getInstance().put(PREF_RATED, true);
                    openStore(activity);
                })
                .setNeutralButton(R.string.action_feedback, (d, which) -> {
                    exitRequested = false;
                    sendFeedback(activity, feedbackEmail, appName);
                })
                .setNegativeButton(R.string.action_exit, (d, which) -> exitConfirmed = true)
                .create();
        // Dismissal follows each button as well as back or an outside tap, so this is where
        // polling ends.
        dialog.setOnDismissListener(d -> dialogClosed = true);
        dialog.show();
        return true;
    }

    public static boolean isDialogClosed() {
        return dialogClosed;
    }

    public static boolean isExitRequested() {
        return exitRequested;
    }

    // Exit chosen in the rate prompt needs no second confirmation.
    public static boolean canShowExitDialog() {
        return !exitConfirmed;
    }

    private static void openStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // The store app's scheme is tried first; if no app handles it, the same page opens as
            // a web link.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private static void sendFeedback(Activity activity, String email, String appName) {
        // ACTION_SENDTO with a mailto URI offers only email apps; with none installed nothing
        // opens and the prompt is already gone.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
