/*
 * Builds an AlertDialog with allow and cancel buttons and reports to an optional listener. Allow
 * calls onPermissionGranted and then opens the settings screen. Any dismissal, including the one
 * after either button, calls onDismiss.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.R;

/**
 * Explains why usage access is needed. "Allow" opens the system usage-access settings and tells
 * the listener, which then re-checks the permission when the user comes back.
 */
public final class DataUsedDialogFragment extends DialogFragment {

    public interface PermissionCallback {
        void onDismiss();

        void onPermissionGranted();
    }

    /**
     * Held only in a field, not in arguments, so it is null after the framework recreates the
     * fragment until setListener is called again. Every use checks for null.
     */
    private PermissionCallback listener;

    public static DataUsedDialogFragment newInstance() {
        return new DataUsedDialogFragment();
    }

    public void setListener(PermissionCallback listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.data_used_permission_title)
                .setMessage(R.string.data_used_permission_message)
                .setPositiveButton(R.string.data_used_permission_allow, (dialog, which) -> {
                    if (listener != null) {
                        // Fires on the tap itself, before the user has changed anything in
                        // settings, so it does not mean access was granted.
                        listener.onPermissionGranted();
                    }
                    startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                })
                .setNegativeButton(R.string.data_used_permission_cancel, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
