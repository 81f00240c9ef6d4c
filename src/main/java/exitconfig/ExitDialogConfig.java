/*
 * A single instance exposes a stateless Settings object. Its getter and setter read and write one
 * boolean in the default SPUtils preferences, so the value persists across launches.
 */
package exitconfig;

import com.blankj.utilcode.util.SPUtils;

/**
 * Whether the exit confirmation is shown; "never show again" turns it off for good.
 */
public final class ExitDialogConfig {
    private static final ExitDialogConfig instance = new ExitDialogConfig();
    private final Settings settings = new Settings();

    private ExitDialogConfig() {
    }

    public static ExitDialogConfig getInstance() {
        return instance;
    }

    public Settings getSettings() {
        return settings;
    }

    public static final class Settings {
        private static final String PREF_SHOW_EXIT_DIALOG = "PREF_SHOW_EXIT_DIALOG";

        public boolean isShowExitDialog() {
            // Defaults to true when the key was never written, so the dialog shows until
            // setShowExitDialog(false) is called.
            return SPUtils.getInstance().getBoolean(PREF_SHOW_EXIT_DIALOG, true);
        }

        public void setShowExitDialog(boolean show) {
            SPUtils.getInstance().put(PREF_SHOW_EXIT_DIALOG, show);
        }
    }
}
