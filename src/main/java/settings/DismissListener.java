/*
 * Dialog button callback that cancels its dialog when pressed; the package-private constructor
 * limits creation to this package.
 */
package settings;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissListener implements MaterialDialog.SingleButtonCallback {
    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.cancel();
    }

    DismissListener() {
    }
}
