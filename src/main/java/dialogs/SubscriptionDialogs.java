package dialogs;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obralix.vpn.R;

/**
 * Dialogs about the subscription state.
 */
public final class SubscriptionDialogs {
    private SubscriptionDialogs() {
    }

    // Built but not shown; the caller sets the message and shows it.
    public static MaterialDialog createSubscriptionEndDialog(Activity activity) {
        return new MaterialDialog.Builder(activity)
                .title(R.string.title_subscription_end)
                .content(R.string.error_subcription_end)
                .positiveText(R.string.action_ok)
                .build();
    }
}
