package selection;

import com.blankj.utilcode.util.SPUtils;

import app.settings.AppPrefs;

/**
 * Stored server selection.
 */
public final class ServerSelection {
    private ServerSelection() {
    }

    // Forgets the selected server when it is the given one.
    public static void clearSelected(long serverId) {
        if (SPUtils.getInstance().getLong("PREF_SERVER_ID_SELECTED", -1L) == serverId) {
            AppPrefs.instance.setServerIdSelected(-1L);
        }
    }
}
