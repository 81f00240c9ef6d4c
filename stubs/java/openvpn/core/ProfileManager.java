// Stand-in for ics-openvpn's de.blinkt.openvpn.core.ProfileManager (the store of OpenVPN profiles).
package openvpn.core;

import android.content.Context;

import java.util.HashMap;

import profile.VpnProfile;

public class ProfileManager {
    private static ProfileManager instance;
    private static VpnProfile lastConnectedProfile;
    /**
     * Profiles are held only in this map, so they are lost with the process; ics-openvpn's
     * ProfileManager writes saved profiles to app storage.
     */
    private final HashMap<String, VpnProfile> profiles = new HashMap<>();

    private ProfileManager() {
    }

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    /**
     * Drops every saved profile, so the next connect has to build its config again.
     */
    public static synchronized void clearConfig(Context context) {
        getInstance(context).profiles.clear();
        lastConnectedProfile = null;
    }

    public synchronized void saveProfile(VpnProfile profile) {
        profiles.put(profile.getUUIDString(), profile);
    }

    public synchronized VpnProfile get(String uuid) {
        return uuid == null ? null : profiles.get(uuid);
    }

    public static synchronized void setConnectedVpnProfile(VpnProfile profile) {
        lastConnectedProfile = profile;
    }

    public static synchronized VpnProfile getLastConnectedProfile() {
        return lastConnectedProfile;
    }
}
