/*
 * Copies two string resource ids into constants; the texts themselves live in the app resources.
 */
package res;

import com.obralix.vpn.R;

/**
 * Texts of the base dialogs.
 */
public final class StringRes {
    public static final int defaultText = R.string.dialog_default_text;
    public static final int positiveText = R.string.dialog_positive_text;

    private StringRes() {
    }
}
