/*
 * Stores the title and message string resources in the fragment's arguments, and onCreateDialog
 * reads them back to build an AlertDialog. Keeping them in arguments rather than fields lets the
 * framework restore them when it recreates the fragment.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.R;

/**
 * Explains a tool screen: a title, a message and an OK button. The plain newInstance() explains
 * the Wi-Fi signal meter.
 */
public class InfoDialog extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    public static InfoDialog newInstance() {
        return newInstance(R.string.info_signal_title, R.string.info_signal_message);
    }

    public static InfoDialog newInstance(int titleRes, int messageRes) {
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE, titleRes);
        args.putInt(ARG_MESSAGE, messageRes);
        InfoDialog dialog = new InfoDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws IllegalStateException if the fragment was created without arguments, as with new
        // InfoDialog() instead of newInstance. The OK button has no listener, so a tap only
        // dismisses.
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getInt(ARG_TITLE))
                .setMessage(args.getInt(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
