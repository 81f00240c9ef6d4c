package dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import res.StringRes;

/**
 * Builds the app's dialogs (the name is historical): the indeterminate loading dialog.
 */
public final class PendingIntentFlags {

    private PendingIntentFlags() {
    }

    /** A dark, non-cancelable spinner dialog; its text is set when it is shown. */
    public static MaterialDialog createLoadingDialog(Context context) {
        return new MaterialDialog.Builder(context)
                .theme(Theme.DARK)
                .content(StringRes.defaultText)
                .progress(true, 0)
                .cancelable(false)
                .build();
    }
}
