/*
 * One shared instance reads and writes a single long in the default SPUtils store, so the choice
 * survives restarts.
 */
package prefs;

import com.blankj.utilcode.util.SPUtils;

/**
 * Server preferences: the id of the server picked as fastest, 0 when none.
 */
public final class ServerPreferences {
    private static final String PREF_FASTEST_SERVER_ID = "PREF_FASTEST_SERVER_ID";
    private static final ServerPreferences instance = new ServerPreferences();

    private ServerPreferences() {
    }

    public static ServerPreferences getInstance() {
        return instance;
    }

    /**
     * Gives 0 both when unset and when 0 was saved.
     */
    public long getFastestServerId() {
        return SPUtils.getInstance().getLong(PREF_FASTEST_SERVER_ID, 0L);
    }

    public void setFastestServerId(long id) {
        SPUtils.getInstance().put(PREF_FASTEST_SERVER_ID, id);
    }
}
