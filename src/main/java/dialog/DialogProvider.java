package dialog;

import androidx.fragment.app.DialogFragment;

import app.R;

/**
 * Creates the info dialog of the ping screen.
 */
public final class DialogProvider {

    public static final DialogProvider FACTORY = new DialogProvider();

    private DialogProvider() {
    }

    public DialogFragment newInstance() {
        return InfoDialog.newInstance(R.string.info_ping_title, R.string.info_ping_message);
    }
}
